// Stand-in for install4j's Script (the installer host is not available here): the base of a compiled installer script.
package com.install4j.runtime.installer.helper;

import java.io.Serializable;

public abstract class Script implements Serializable {

    private static final long serialVersionUID = 1L;

    protected abstract Object evaluate(Object[] arguments) throws Exception;
}
