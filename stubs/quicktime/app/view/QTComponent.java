// Stand-in for QuickTime for Java's QTComponent (QuickTime for Java cannot be had here): the movie's view.
package quicktime.app.view;

import java.awt.Component;

public interface QTComponent {

    Component asComponent();
}
