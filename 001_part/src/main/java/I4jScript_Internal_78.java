/*
 * Returns the uninstaller variable removeSettingsAction unchanged as the script's boolean result.
 */
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_78 extends Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {

		boolean removeSettings = context.getBooleanVariable("removeSettingsAction");
		return removeSettings;

	}

	@Override
	protected Object evaluate(Object[] arguments) throws Exception {
		// Entry 0 must be an UninstallerContext and entry 1 an UninstallAction, or the cast throws
		// ClassCastException.
		return PrimitiveWrapper.wrap(eval((UninstallerContext) arguments[0], (UninstallAction) arguments[1]));
	}

}
