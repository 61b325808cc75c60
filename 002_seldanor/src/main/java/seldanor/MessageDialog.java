/*
 * Creates a dialog over a Frame or Dialog owner that holds a centred message and one button, or
 * two buttons for dialog type 3. The constructors install a JOptionPane as the content pane and
 * register the dialog as its listener. showDialog then requests look-and-feel error feedback,
 * centres the dialog and shows it. The dialog hides itself when the pane reports a choice.
 */
package seldanor;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class MessageDialog extends JDialog implements PropertyChangeListener {
   
   private static final long serialVersionUID = -1105675946549911520L;
   
   private JOptionPane optionPane;
   private Object[] options;
   
   /**
    * Type 2, like any type other than 3, gives the single-button layout.
    */
   public static MessageDialog showDialog( Window window, String title
                                         , boolean modal, String message
   ) {
      return showDialog( window, title, modal, message, 2 );
   }
   
   public static MessageDialog showDialog( Window window, String title
                                         , boolean modal, String message
                                         , int dialogType
   ) {
      MessageDialog dialog = null;
      // Any owner other than a Frame or Dialog, including null, throws IllegalArgumentException
      // before a dialog is built.
      if( window instanceof Frame )
         dialog = new MessageDialog( ( Frame ) window, title, modal
                                   , message, dialogType );
      else if( window instanceof Dialog )
         dialog = new MessageDialog( ( Dialog ) window, title, modal
                                   , message, dialogType );
      else
         throw new IllegalArgumentException( strings[ 0 ] );
      
      UIManager.getLookAndFeel().provideErrorFeedback( dialog );
      // centerOn also shows the dialog, so a modal dialog is already hidden again by the time this
      // returns.
      dialog.centerOn( window );
      return dialog;
   }
   
   private MessageDialog( Dialog dialog, String title, boolean modal
                        , String message, int dialogType
   ) {
      super( dialog, title, modal );
      setupPane( message, dialogType );
   }
   
   private MessageDialog( Frame frame, String title, boolean modal
                        , String message, int dialogType
   ) {
      super( frame, title, modal );
      setupPane( message, dialogType );
   }
   
   private void setupPane( String message, int dialogType ) {
      // Type 3 offers two options, with the first as the default.
      if( dialogType == 3 ) {
         options = new Object[] { Localizer.getString( strings[ 2 ] )
                                , Localizer.getString( strings[ 3 ] ) };
         optionPane = new JOptionPane( new JLabel( message, SwingConstants.CENTER )
                                     , JOptionPane.PLAIN_MESSAGE
                                     , JOptionPane.OK_CANCEL_OPTION, null
                                     , options, options[ 0 ] );
      } else {
         options = new Object[] { Localizer.getString( strings[ 1 ] ) };
         optionPane = new JOptionPane( new JLabel( message, SwingConstants.CENTER )
                                     , JOptionPane.PLAIN_MESSAGE
                                     , JOptionPane.DEFAULT_OPTION, null
                                     , options, options[ 0 ] );
      }
      
      setContentPane( optionPane );
      // The frame close button does nothing; hiding happens in propertyChange instead.
      setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
      optionPane.addPropertyChangeListener( this );
   }
   
   @Override
   public void propertyChange( PropertyChangeEvent e ) {
      String prop = e.getPropertyName();
      
      // Ignores events that arrive while the dialog is hidden or that come from any source but its
      // own pane.
      if( !isVisible() || e.getSource() != optionPane )
         return;
      
      // A change to either of the two property names at indices 4 and 5 hides the dialog; other
      // pane properties leave it open.
      if(    prop.equals( strings[ 5 ] )
          || prop.equals( strings[ 4 ] )
      )
         setVisible( false );
   }
   
   private void centerOn( Window window ) {
      // Packing first makes getSize() return the preferred size rather than zero, which the
      // centring below relies on.
      pack();
      Dimension parentSize = window.getSize();
      Point parentPosition = window.getLocation();
      Dimension dialogSize = getSize();
      // Aligns the two centres: an 800 by 600 owner at (100, 50) and a 300 by 100 dialog give
      // (350, 300).
      int absoluteX = ( int ) ( ( parentSize.getWidth() / 2
                                + parentPosition.getX() )
                          - ( dialogSize.getWidth() / 2.0 ) );
      int absoluteY = ( int ) ( ( parentSize.getHeight() / 2
                                  + parentPosition.getY() )
                          - ( dialogSize.getHeight() / 2.0 ) );
      // Negative results clamp to zero, so a 200-wide owner at x 0 with a 300-wide dialog gives
      // -50, which is placed at 0.
      setLocation( absoluteX < 0 ? 0 : absoluteX, absoluteY < 0 ? 0 : absoluteY );
      show();
   }
   
   // Strings are stored XOR-scrambled with a rolling five-value key.
   private static String unscramble( String s ) {
      char[] chars = s.toCharArray();
      for( int i = 0; i < chars.length; i++ ) {
         int key;
         // Index 7 takes case 2, key 17; interning the result lets equal strings share one
         // instance.
         switch( i % 5 ) {
            case 0:
               key = 35;
               break;
            case 1:
               key = 83;
               break;
            case 2:
               key = 17;
               break;
            case 3:
               key = 28;
               break;
            default:
               key = 56;
               break;
         }
         chars[ i ] = ( char ) ( chars[ i ] ^ key );
      }
      return new String( chars ).intern();
   }
   
   private static final String[] strings;
   static {
      // Pre-incrementing idx fixes each entry's index by its order here.
      String[] strs = new String[ 6 ];
      int idx = -1;
      
      strs[ ++idx ] = unscramble( "`O\022\021f\035\020W\r\r\0167^\004\024\027\025w1"
                                + "\000+\032<\021:\013\002" );
      strs[ ++idx ] = unscramble( "H\023M.T\007YY" );
      strs[ ++idx ] = unscramble( "34e\005,pa" );
      strs[ ++idx ] = unscramble( "J2$gX>DN" );
      strs[ ++idx ] = unscramble( "\u004a\u003d\u0061\u0069\u004c\u0075\u0032\u007d\u0069\u005d" ); // inputValue
      strs[ ++idx ] = unscramble( "\u0055\u0032\u007d\u0069\u005d" ); // value
      strings = strs;
   }
}
