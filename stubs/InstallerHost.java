// Stand-in for the install4j installer host (not available here): loads one of the installer scripts by class name,
// builds the context from name=value variables and the -unattended / -update flags, evaluates the script
// with the arguments it takes, and prints its answer (for a form script, the visibility it gave its component).
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class InstallerHost {

    public static void main(String[] args) throws Exception {
        System.out.println(run(args));
    }

    static String run(String... args) throws Exception {
        Map<String, Object> variables = new HashMap<>();
        boolean unattended = false;
        boolean update = false;
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("-unattended")) {
                unattended = true;
            } else if (args[i].equals("-update")) {
                update = true;
            } else {
                int eq = args[i].indexOf('=');
                variables.put(args[i].substring(0, eq), args[i].substring(eq + 1));
            }
        }
        Class<?> script = Class.forName(args[0]);
        Method eval = null;
        for (Method m : script.getDeclaredMethods()) {
            if (m.getName().equals("eval")) {
                eval = m;
            }
        }
        Class<?>[] types = eval.getParameterTypes();
        Object[] arguments = new Object[types.length];
        String[] shown = new String[1];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == InstallerContext.class) {
                arguments[i] = new InstallerContext(variables, unattended, update);
            } else if (types[i] == UninstallerContext.class) {
                arguments[i] = new UninstallerContext(variables, unattended);
            } else if (types[i] == FormComponent.class) {
                arguments[i] = (FormComponent) visible -> shown[0] = "visible=" + visible;
            }
        }
        Method evaluate = script.getDeclaredMethod("evaluate", Object[].class);
        Object answer = evaluate.invoke(script.getDeclaredConstructor().newInstance(), (Object) arguments);
        return shown[0] != null ? shown[0] : String.valueOf(answer);
    }
}
