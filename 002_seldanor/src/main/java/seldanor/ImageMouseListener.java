/*
 * Forwards mouse presses and releases to the ImageDialog's static accessImagePressed and
 * accessRefreshImage methods, passing the dialog and the event.
 */
package seldanor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ImageMouseListener extends MouseAdapter
{
  final ImageDialog owner;

  ImageMouseListener(ImageDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public void mousePressed(MouseEvent event)
  {
    ImageDialog.accessImagePressed(owner, event);
  }

  @Override
  public void mouseReleased(MouseEvent event)
  {
    ImageDialog.accessRefreshImage(owner, event);
  }
}
