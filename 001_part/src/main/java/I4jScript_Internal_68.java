/*
 * Sets the form component's visibility from the operating system, so it is visible only on Windows
 * and hidden elsewhere. The private eval is reached only through evaluate, which returns null
 * because the script yields no value.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JCheckBox;

public class I4jScript_Internal_68 extends Script {

	private static final long serialVersionUID = 1L;

	private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, JCheckBox jCheckBoxSetDefaultBrowser) throws Exception {





		formComponent.setVisible(Util.isWindows());

	}

	@Override
	protected Object evaluate(Object[] arguments) throws Exception {
		// Arguments are positional: context, component, environment and then checkbox. An entry of
		// the wrong type throws ClassCastException.
		eval((InstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], (JCheckBox) arguments[3]);
		return null;
	}

}
