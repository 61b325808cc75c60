/*
 * Returns true only when the installer variable showJumplogNet is true and the run is not
 * unattended. Evaluate unpacks context and action from the array and wraps the result.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_77 extends Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {

		boolean launch = context.getBooleanVariable("showJumplogNet");

		// An unattended run returns false whatever the variable holds.
		if (launch && !context.isUnattended()) {
			return true;
		} else {
			return false;
		}

	}

	@Override
	protected Object evaluate(Object[] arguments) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
	}

}
