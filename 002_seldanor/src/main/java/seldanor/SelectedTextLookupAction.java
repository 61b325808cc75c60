/*
 * Font-family action that either applies a family directly or lets the user pick one. If
 * AppConfig.active is false and the family equals the first table string, it applies the pane's
 * current font family through a new FontFamilyAction. Otherwise it opens TextLookup on the pane's
 * frame, passing a localized title and the selected text, and applies the returned family to the
 * text pane. A null result leaves the text unchanged.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.text.StyledEditorKit;

/**
 * Класс предназначен для изменения стиля выделенного текста и отображения формы выбора доступных стилей.
 *
 */
public class SelectedTextLookupAction extends StyledEditorKit.FontFamilyAction {

    /** Информация о стиле выделенного текста. */
    protected String           family;

    /** Ссылка на родительскую панель данного класса. */
    protected HtmlEditorPane    owner;

    // Class constructor
    public SelectedTextLookupAction (HtmlEditorPane owner, String family) {
      // The family argument becomes the action's name. This actionPerformed never calls the
      // superclass version and builds fresh actions instead.
      super (family, "");                       //NOI18N
      this.family = family;
      this.owner = owner;
    }

    // Change the style
    public void actionPerformed (ActionEvent e) {
      // The field family only chooses the branch. The action applied uses the pane's family, not
      // this one.
      if (!AppConfig.active && family.equals (strings [0])) {
        StyledEditorKit.FontFamilyAction action = 
        	new StyledEditorKit.FontFamilyAction (strings [2], owner.getFontFamily ());
        action.actionPerformed (e);
        return;
      }

      // This local shadows the field, so the value applied below comes from the lookup form only.
      String family = TextLookup.show (owner.getFrame (), Localizer.getString (strings [1]),
      	true, owner.getTextPane ().getSelectedText ()).getResult ();
      // The event's source is the text pane and its command is the chosen family. The
      // StyledEditorKit action therefore finds the pane as its editor and applies that family to
      // the current selection.
      if (family != null)
        (new StyledEditorKit.FontFamilyAction(strings[2], family)).actionPerformed(new ActionEvent(owner.getTextPane(), e.getID(), family));
    }
    private static final long serialVersionUID = 4032463798708082429L;
    private static final String[] strings;
    // Расшифровка таблицы строк
    static {
    String[] s = new String [4];
    StringBuilder buf = new StringBuilder ();
    // Four slots are filled in order 0 to 3. The pass in state 2 fills slot 3 and exits.
    int state = -1;
    decode:
    for (;;) {
      char[] chars = buf.toString ().toCharArray ();
      boolean single = chars.length == 1;
      for (int i = 0, length = chars.length; single || i < length; ++i) {
        chars [i] ^= i % 5 == 0 ? 0x37 : i % 5 == 1 ? 0x17 : i % 5 == 2 ? 0x4a : i % 5 == 3 ? 0x70 : 0x5b;
        single = false;
      }
      String pool = new String (chars).intern ();
      switch (state) {
        case 0x0:
          s [0x1] = pool;
          state = 0x1;
          buf = new StringBuilder ();
          break;
        case 0x1:
          s [0x2] = pool;
          state = 0x2;
          buf = new StringBuilder ();
          break;
        case 0x2:
          s [0x3] = pool;
          break decode;
        default:
          s [0x0] = pool;
          state = 0x0;
          buf = new StringBuilder ();
      }
    }
    strings = s;
  }
}
