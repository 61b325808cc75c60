// Stand-in for install4j's Context (the installer host is not available here): the installer variables and the unattended flag.
package com.install4j.api.context;

import java.util.Map;

public class Context {

    private final Map<String, Object> variables;
    private final boolean unattended;

    public Context(Map<String, Object> variables, boolean unattended) {
        this.variables = variables;
        this.unattended = unattended;
    }

    public boolean getBooleanVariable(String name) {
        Object value = variables.get(name);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    public boolean isUnattended() {
        return unattended;
    }
}
