/*
 * Holds the program's menu actions and link actions as shared static constants, built once when
 * the class is first used. Each menu action takes one of the command strings, so a command string
 * names its action and is the text the main frame's handleAction matches. The link actions take
 * their addresses from AppConfig's service address at that same moment.
 */
package seldanor;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The program's actions. Their commands (which are also their names) reach the main frame's handleAction.
 */
class ActionHost {

    /**
     * Renaming one of these changes both the action's name and the command that handleAction must
     * match.
     */
    static final String OPEN = "Open...";
    static final String SAVE = "Save";
    static final String PRINT = "Print...";
    static final String EXIT = "Exit";
    static final String INSERT = "Insert jump";
    static final String DELETE = "Delete jumps";
    static final String EDIT = "Edit jump";
    static final String DETAILS = "Notes...";
    static final String EXTENDED = "Movie";
    static final String SIGN = "Sign...";
    static final String BATCH_SIGN = "Sign range...";
    static final String PROFILE = "Profile...";
    static final String WIND_PROFILE = "Wind profile...";
    static final String BATCH_WIND = "Winds for range...";
    static final String COMPARE = "Compare profiles...";
    static final String DOWNLOAD = "Download from device...";
    static final String UPDATE = "Check for updates";
    static final String COLLAPSE = "Collapse";
    static final String TIPS = "Tips...";
    static final String ABOUT = "About...";
    static final String PREFERENCES = "Preferences...";
    static final String LOCATION = "Logbook location...";
    static final String IMAGE = "Image viewer...";
    static final String STATISTICS = "Statistics...";
    static final String CHARTS = "Charts...";
    static final String RIGS = "Rigs...";
    static final String EXPORT = "Export...";
    static final String UPLOAD = "Upload report...";
    static final String LICENCE = "Enter licence key...";

    /**
     * The arguments are the name, two nulls, a mnemonic key, a flag and an accelerator. Only Open,
     * Save and Print have an accelerator, each being Ctrl with the same letter as its mnemonic.
     */
    static final MenuAction openAction = new MenuAction(OPEN, null, null, KeyEvent.VK_O, true,
            KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
    static final MenuAction saveAction = new MenuAction(SAVE, null, null, KeyEvent.VK_S, true,
            KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
    static final MenuAction printAction = new MenuAction(PRINT, null, null, KeyEvent.VK_P, true,
            KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK));
    static final MenuAction exitAction = new MenuAction(EXIT, null, null, KeyEvent.VK_X, true, null);
    static final MenuAction insertAction = new MenuAction(INSERT, null, null, KeyEvent.VK_I, true, null);
    /**
     * The flag is false for the ten actions from Delete jumps to Compare profiles and true for
     * every other action.
     */
    static final MenuAction deleteAction = new MenuAction(DELETE, null, null, KeyEvent.VK_D, false, null);
    static final MenuAction editAction = new MenuAction(EDIT, null, null, KeyEvent.VK_E, false, null);
    static final MenuAction detailsAction = new MenuAction(DETAILS, null, null, KeyEvent.VK_N, false, null);
    static final MenuAction extendedAction = new MenuAction(EXTENDED, null, null, KeyEvent.VK_M, false, null);
    static final MenuAction signAction = new MenuAction(SIGN, null, null, KeyEvent.VK_G, false, null);
    static final MenuAction batchSignAction = new MenuAction(BATCH_SIGN, null, null, KeyEvent.VK_R, false, null);
    static final MenuAction profileAction = new MenuAction(PROFILE, null, null, KeyEvent.VK_F, false, null);
    static final MenuAction windProfileAction = new MenuAction(WIND_PROFILE, null, null, KeyEvent.VK_W, false, null);
    static final MenuAction batchWindAction = new MenuAction(BATCH_WIND, null, null, KeyEvent.VK_A, false, null);
    static final MenuAction compareAction = new MenuAction(COMPARE, null, null, KeyEvent.VK_C, false, null);
    /** The primary button's action. */
    static final MenuAction downloadAction = new MenuAction(DOWNLOAD, null, null, KeyEvent.VK_L, true, null);
    /** The action run once the start is idle. */
    static final MenuAction updateAction = new MenuAction(UPDATE, null, null, KeyEvent.VK_U, true, null);
    static final MenuAction collapseAction = new MenuAction(COLLAPSE, null, null, KeyEvent.VK_C, true, null);
    static final MenuAction tipsAction = new MenuAction(TIPS, null, null, KeyEvent.VK_T, true, null);
    static final MenuAction aboutAction = new MenuAction(ABOUT, null, null, KeyEvent.VK_A, true, null);
    static final MenuAction preferencesAction = new MenuAction(PREFERENCES, null, null, KeyEvent.VK_R, true, null);
    static final MenuAction locationAction = new MenuAction(LOCATION, null, null, KeyEvent.VK_L, true, null);
    static final MenuAction imageAction = new MenuAction(IMAGE, null, null, KeyEvent.VK_I, true, null);
    static final MenuAction statisticsAction = new MenuAction(STATISTICS, null, null, KeyEvent.VK_S, true, null);
    static final MenuAction chartsAction = new MenuAction(CHARTS, null, null, KeyEvent.VK_H, true, null);
    static final MenuAction rigsAction = new MenuAction(RIGS, null, null, KeyEvent.VK_G, true, null);
    static final MenuAction exportAction = new MenuAction(EXPORT, null, null, KeyEvent.VK_E, true, null);
    static final MenuAction uploadAction = new MenuAction(UPLOAD, null, null, KeyEvent.VK_U, true, null);
    static final MenuAction licenceAction = new MenuAction(LICENCE, null, null, KeyEvent.VK_K, true, null);

    /**
     * Each link's address is read from AppConfig.getServiceUrl once, when ActionHost is first
     * loaded. A later change of the setting therefore reaches these links only in a new run; each
     * link is the service address itself or that address with a path appended.
     */
    static final NamedAction LINK_ACTION = new NamedAction(AppConfig.getServiceUrl(), "", null, true);
    static final NamedAction FIRST_LINK_ACTION = new NamedAction(AppConfig.getServiceUrl() + "/buy", "", null, true);
    static final NamedAction SECOND_LINK_ACTION = new NamedAction(AppConfig.getServiceUrl() + "/support", "", null, true);
    static final ShareLinkAction shareAction = new ShareLinkAction(null, "", "", null, true);
    static final NamedAction helpLinkAction = new NamedAction(AppConfig.getServiceUrl() + "/help", "", null, true);
}
