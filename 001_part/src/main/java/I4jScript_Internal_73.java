/*
 * Passes the boolean installer variable createQuicklaunchIconAction straight through as the
 * script's result.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_73 extends Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext context, InstallAction installAction) throws Exception {

		return context.getBooleanVariable("createQuicklaunchIconAction");

	}

	@Override
	protected Object evaluate(Object[] arguments) throws Exception {
		// Casts entries 0 and 1 to context and action, then wraps the primitive boolean, because
		// evaluate must return an Object.
		return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
	}

}
