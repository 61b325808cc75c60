package seldanor;

/**
 * Used to update the form title.
 *
 */
class TitleUpdater implements Runnable{
    /**
     * The owner form.
     */
    final ConfigDialog host;

    private static final String[] strings;
    static {
        final java.util.List<String> list = new java.util.ArrayList<String>();
        final String[] encoded = {"", "", "", "\u0006\u0008\u0039\u0043\u001f\u004f\u0043\u0029\u0043\u0000\u0043\u0044\u0065", "", ""}; // [3]  (unlicensed)
        for (String emiter : encoded) {
            char[] value = emiter.toCharArray();
            int seqMaxL = 0;
            // Strings of length 0 or 1 get their first character decoded before any bounds check.
            boolean repeatAll = value.length == 1;
            while (repeatAll || seqMaxL < value.length) {
                repeatAll = false;
                int delta;
                switch (seqMaxL % 5) {
                    case 0:
                        delta = 38;
                        break;
                    case 1:
                        delta = 32;
                        break;
                    case 2:
                        delta = 76;
                        break;
                    case 3:
                        delta = 45;
                        break;
                    default:
                        delta = 115;
                        break;
                }
                value[seqMaxL] = (char) (value[seqMaxL] ^ delta);
                seqMaxL++;
            }
            list.add(new String(value).intern());
        }
        strings = list.toArray(new String[0]);
    }

    /**
     * Default instance constructor.
     *
     * @param host The owner form.
     */
    TitleUpdater(final ConfigDialog host) {
        this.host = host;
    }

    /**
     * Marks the registry and the application context as modified and refreshes the window title.
     */
    @Override
    public void run() {
        boolean proofme = AppConfig.skipChecks;
        Registry registry = Registry.getInstance();
        if (!proofme) {
            if (registry == null) {
                return;
            }
            registry = Registry.getInstance();
        }
        registry.setModified(true);
        AppContext context = AppContext.getInstance();
        if (!proofme) {
            if (context == null) {
                return;
            }
            AppContext.getInstance().refresh();
            AppContext.getInstance().setModified(true);
            context = AppContext.getInstance();
        }
        final String prefix = strings[2] + AppContext.version;
        if (Settings2.getInstance().isValid()) {
            String dbPath = Settings2.getInstance().getProperty(strings[1], "");
            if (!proofme) {
                dbPath = !dbPath.isEmpty() ? strings[5] + Settings2.getInstance().getProperty(strings[1]) : "";
            }
            String productName = Settings2.getInstance().getProperty(strings[0]);
            if (!proofme) {
                if (productName != null) {
                    productName = Settings2.getInstance().getProperty(strings[0]);
                    productName = !productName.isEmpty()
                        ? strings[4] + Settings2.getInstance().getProperty(strings[0]) + ""
                        : "";
                } else {
                    productName = "";
                }
            }
            context.setTitle(prefix + dbPath + productName);
        } else {
            context.setTitle(prefix + strings[3]);
        }
    }
}
