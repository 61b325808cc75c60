package seldanor;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

class LoadWorker extends SwingWorker< Object, Object > {

   int state = -2;
   
   final AppContext3 owner;
   
   LoadWorker( AppContext3 appContext ) {
      this.owner = appContext;
   }
   
   @Override
   protected Object doInBackground() {
      try {
         owner.initialize();
      } catch( Exception e ) {
         AppLogger.getLogger().throwing( strings[ 2 ], strings[ 1 ], e );
         JLabel statusLabel = AppContext.getInstance().statusLabel;
         SwingUtilities.invokeLater( () -> statusLabel.setText
            ( strings[ 0 ] + ( e.getMessage() != null ? e.getMessage() : e ) ) );
      }
      return this;
   }
   
   @Override
   protected void done() {
      if(    ( owner.state().pending == null )
          || ( owner.state().pending < 0 )
          || ( owner.state().limit == null )
      ) {
         AppContext.getInstance().primaryButton.setAction( ActionHost.downloadAction );
         ( ( ActionButton ) AppContext.getInstance().primaryButton )
                  .setCaption( ( String ) ActionHost.downloadAction.getValue( strings[ 3 ] ) );
         AppContext.getInstance().secondaryButton.setAction( ActionHost.downloadAction );
         AppContext.getInstance().refresh( true, false );
      } else if(    ( owner.state().pending > 0 )
                 && ( owner.state().limit >= -1 )
      )
         AppContext.getInstance().refresh( true, true );
      else
         AppContext.getInstance().refresh( false, false );
   }
   
   // Strings are stored XOR-scrambled with a rolling five-value key.
   private static String unscramble( String s ) {
      char[] chars = s.toCharArray();
      for( int i = 0; i < chars.length; i++ ) {
         int key;
         switch( i % 5 ) {
            case 0:
               key = 59;
               break;
            case 1:
               key = 81;
               break;
            case 2:
               key = 9;
               break;
            case 3:
               key = 107;
               break;
            default:
               key = 74;
               break;
         }
         chars[ i ] = ( char ) ( chars[ i ] ^ key );
      }
      return new String( chars ).intern();
   }
   
   private static final String[] strings;
   static {
      String[] strs = new String[ 4 ];
      int idx = -1;
      
      strs[ ++idx ] = unscramble( ";h-a_z_\004jP\nkQZ(V" );
      strs[ ++idx ] = unscramble( "j+8<B(5\f46M2" );
      strs[ ++idx ] = unscramble( "2JVfl\\\000>;@8V_Mv%GHJsi" );
      strs[ ++idx ] = unscramble( "\u0075\u0030\u0064\u000e" ); // Name
      strings = strs;
   }
}
