/*
 * Contexts a condition can run in; GenericConditionMatcher holds the current context.
 */
package org.jalvirix.updatesys.transport.exchange.setup;

public enum ConditionContext {
    GUI_TRAY_MENU,
    GUI_CONTEXT_MENU,
    REINSTALL,
    UNINSTALL;
}
