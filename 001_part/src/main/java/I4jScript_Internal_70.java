/*
 * Returns the inverse of the installer variable sys.confirmedUpdateInstallation. Evaluate casts
 * the first two array entries to context and screen, calls eval and wraps the boolean as an
 * object.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_70 extends Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {

		boolean doNotConfirmUpdates = context.getBooleanVariable("sys.confirmedUpdateInstallation");

		// A true variable yields false, and a false one yields true.
		return !doNotConfirmUpdates;

	}

	@Override
	protected Object evaluate(Object[] arguments) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1]));
	}

}
