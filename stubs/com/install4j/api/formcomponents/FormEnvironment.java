// Stand-in for install4j's FormEnvironment (the installer host is not available here): the form a component sits on.
package com.install4j.api.formcomponents;

public interface FormEnvironment {
}
