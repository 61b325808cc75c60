// Stand-in for install4j's FormComponent (the installer host is not available here): a component of an installer form.
package com.install4j.api.formcomponents;

public interface FormComponent {

    void setVisible(boolean visible);
}
