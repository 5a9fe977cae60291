// Stand-in for the installer runtime's SqlQueryAction (see README, stubs/).
package com.install4j.runtime.beans.actions.jdbc;

public class SqlQueryAction implements com.install4j.api.beans.Bean {
}
