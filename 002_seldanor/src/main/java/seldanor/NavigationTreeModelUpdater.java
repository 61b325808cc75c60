/*
 * On any property change, builds a fresh root node named from AppConfig, fills it through
 * NavigationTreePanel, and installs a new model built on the stored root into the owner's tree.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

class NavigationTreeModelUpdater implements PropertyChangeListener {
	final NavigationTreePanel owner;
	NavigationTreeModelUpdater(NavigationTreePanel owner) {
		this.owner = owner;
	}
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		NavigationTreePanel.populateNodes(owner, NavigationTreePanel.setRootNode(new DefaultMutableTreeNode(AppConfig.getRootName())));
		owner.tree.setModel(new DefaultTreeModel(NavigationTreePanel.getRootNode()));
	}
}
