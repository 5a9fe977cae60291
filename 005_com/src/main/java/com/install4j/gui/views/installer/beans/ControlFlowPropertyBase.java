/*
 * Builds the "Control Flow" rows of a property sheet for a control-flow configuration: a condition
 * expression, a rollback-barrier flag and an exit code nested under that flag. addProperties lets
 * the superclass add its rows first, then appends the condition row and the barrier row, and
 * finally hangs the exit-code row under the barrier row it got back. Each row reads and writes
 * straight through getConfig(), so an edit in the sheet changes the configuration object at once.
 * Subclasses supply getItemName, which is spliced into the condition description.
 */
package com.install4j.gui.views.installer.beans;

import com.install4j.config.model.ControlFlowConfig;
import com.install4j.gui.views.installer.editors.ScriptEditorContext;
import com.jidesoft.grid.Property;

import java.util.List;

public abstract class ControlFlowPropertyBase<T extends ControlFlowConfig> extends ConfigPropertyProvider<T> {

    /**
     * Shared by all three rows so they are grouped under one category in the sheet.
     */
    public static final String CONTROL_FLOW_CATEGORY = "Control Flow";
    public static final String ROLLBACK_BARRIER_PROPERTY = "__install4j$rollbackBarrier";
    /**
     * Property name of the exit-code row built in addExitCodeProperty.
     */
    public static final String ROLLBACK_BARRIER_TYPE_PROPERTY = "__install4j$rollbackBarrierType";

    private static final Integer CONDITION_TYPE = 0;
    private static final Integer ROLLBACK_BARRIER_TYPE = 10;
    private static final Integer EXIT_CODE_TYPE = 11;

    protected ControlFlowPropertyBase(PropertyContext context) {
        super(context);
    }

    /**
     * Phrase placed right after the element display name in the condition description, so it must
     * complete the sentence "decide whether the <name> ...".
     */
    protected abstract String getItemName();

    @Override
    protected void addProperties(List<Property> res) {
        // Superclass rows are added first, so the control-flow rows come after them in the list.
        super.addProperties(res);
        addConditionProperty(res);

        // The barrier row is kept so the exit-code row can be attached to it as a child rather
        // than added to res.
        Property rollbackBarrierSub = addRollbackBarrierProperty(res);
        addExitCodeProperty(rollbackBarrierSub);
    }

    private void addConditionProperty(List<Property> res) {
        // Getter and setter go through ControlFlowPropertyBase.this, so the row always reads the
        // config currently returned by getConfig(), not one captured at creation.
        Property conditionProperty = new StringValueProperty("__install4j$conditionExpression", CONDITION_TYPE) {
            @Override
            protected String getDefaultString() {
                return "";
            }

            @Override
            protected String getString() {
                return ControlFlowPropertyBase.this.getConfig().getConditionExpression(false);
            }

            @Override
            protected void setString(String value) {
                ControlFlowPropertyBase.this.getConfig().setConditionExpression(value);
            }
        };

        conditionProperty.setCategory(CONTROL_FLOW_CATEGORY);
        conditionProperty.setDisplayName("Condition expression");
        // Declares boolean as the script's result type, matching the description that a false
        // result skips the element.
        conditionProperty.setEditorContext(new ScriptEditorContext(boolean.class, null));
        String name = getElementType().getDisplayName(false);
        conditionProperty.setDescription("This expression is evaluated to decide whether the " + name + " " + getItemName() + ". " +
                "If the expression or script returns false, the current " + name + " will be skipped. This expression or script should not have " +
                "any side-effects, it will be called while another screen is still being displayed.");
        res.add(conditionProperty);
    }

    protected Property addRollbackBarrierProperty(List<Property> res) {
        // Each of getCurrentValue, setCurrentValue and getDefaultValue delegates to readFlag,
        // storeFlag or getDefaultFlag, which use the config's rollback-barrier accessors; the
        // default is false.
        Property rollbackBarrierSub = new ValueProperty(ROLLBACK_BARRIER_PROPERTY, Boolean.class, ROLLBACK_BARRIER_TYPE) {
            public Boolean getDefaultFlag() {
                return false;
            }

            public void storeFlag(Boolean s) {
                ControlFlowPropertyBase.this.getConfig().setRollbackBarrier(s);
            }

            public Boolean readFlag() {
                return ControlFlowPropertyBase.this.getConfig().isRollbackBarrier();
            }

            @Override
            public void setCurrentValue(Object value) {
                // The cast means the editor must hand in a Boolean; any other type fails here with
                // a ClassCastException.
                storeFlag((Boolean)value);
            }

            @Override
            public Object getCurrentValue() {
                return readFlag();
            }

            @Override
            public Object getDefaultValue() {
                return getDefaultFlag();
            }
        };
        rollbackBarrierSub.setCategory(CONTROL_FLOW_CATEGORY);
        rollbackBarrierSub.setDisplayName("Rollback barrier");
        rollbackBarrierSub.setDescription("If the " + getElementType().getDisplayName(false) + " should be a rollback " +
                    "barrier. When a rollback barrier is completed, none of the preceding actions will be " +
                    "rolled back. You can use this property to prevent an incomplete rollback of complex changes or to " +
                    "protect actions from rollback when the user hits \"Cancel\" in the post-install phase.");
        res.add(rollbackBarrierSub);
        // Returned for addExitCodeProperty; an override must still return the row the exit code
        // should nest under.
        return rollbackBarrierSub;
    }

    /**
     * The exit code is never added to the top-level list; it appears only as a child of the
     * barrier property. Its default is 0.
     */
    protected void addExitCodeProperty(Property rollbackBarrierSub) {
        // Same delegation pattern as the barrier row, but through the config's rollback-barrier
        // exit-code accessors.
        ValueProperty exitCodeProperty = new ValueProperty(ROLLBACK_BARRIER_TYPE_PROPERTY, Integer.class, EXIT_CODE_TYPE) {
            public Integer getDefaultExitCode() {
                return 0;
            }

            public void storeExitCode(Integer s) {
                ControlFlowPropertyBase.this.getConfig().setRollbackBarrierExitCode(s);
            }

            public Integer readExitCode() {
                return ControlFlowPropertyBase.this.getConfig().getRollbackBarrierExitCode();
            }

            @Override
            public void setCurrentValue(Object value) {
                // The cast requires an Integer from the editor; any other type throws
                // ClassCastException.
                storeExitCode((Integer)value);
            }

            @Override
            public Object getCurrentValue() {
                return readExitCode();
            }

            @Override
            public Object getDefaultValue() {
                return getDefaultExitCode();
            }
        };
        exitCodeProperty.setCategory(CONTROL_FLOW_CATEGORY);
        exitCodeProperty.setDisplayName("Exit code");
        // The text refers to the "Rollback barrier" display name set on the parent row, so
        // renaming that row means updating this description too.
        exitCodeProperty.setDescription("If the \"Rollback barrier\" property is selected, and " +
                    "a rollback terminates at this " + getElementType().getDisplayName(false) + ", this property determines the exit code " +
                    "of the installer. By default, reaching a rollback barrier during a rollback is considered a " +
                    "success, but you can signal a failure by specifying a non-zero exit code here.");

        // only shown while the parent rollback barrier property is selected
        exitCodeProperty.setVisibleCondition((bean, o) -> o == Boolean.TRUE);
        rollbackBarrierSub.addChild(exitCodeProperty);
    }

}
