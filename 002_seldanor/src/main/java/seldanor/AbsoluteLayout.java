/*
 * Places each registered component at the x and y of its constraints, with the constraint width
 * and height or, where either is -1, the component's own size. Components enter only through the
 * constraints form of addLayoutComponent and are kept in one table that sizing and layout both
 * read. Preferred and minimum sizes are the furthest right and bottom edges over all entries,
 * starting from 0, and placement ignores the container's size.
 */
package seldanor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A simple layout manager. Each component is placed at the position
 * given by its constraints, with the constraint size or, where that
 * is -1, the size the component wishes to be.
 */
public class AbsoluteLayout implements LayoutManager2, Serializable
{
	
	/** The Constant serialVersionUID. */
	static final long serialVersionUID = -1919857869177070440L;
	
	/** The constraints. */
	protected Hashtable constraints = new Hashtable();

	/* (non-Javadoc)
	 * @see java.awt.LayoutManager#addLayoutComponent(java.lang.String, java.awt.Component)
	 */
	public void addLayoutComponent(String name, Component comp){
		// The name-only form always throws, so a component added without an AbsoluteConstraints
		// object fails rather than going unplaced.
		throw new IllegalArgumentException();
	}
	
	/* (non-Javadoc)
	 * @see java.awt.LayoutManager#removeLayoutComponent(java.awt.Component)
	 */
	public void removeLayoutComponent(Component comp) {
		// Dropping the entry keeps a removed component out of later size sums and bounds.
		constraints.remove(comp);
	}
	
	/* (non-Javadoc)
	 * @see java.awt.LayoutManager#preferredLayoutSize(java.awt.Container)
	 */
	public Dimension preferredLayoutSize(Container parent){
		int w = 0, h = 0;
		for (Enumeration e = constraints.keys(); e.hasMoreElements();) {
			Component comp = (Component) e.nextElement();
			AbsoluteConstraints c = (AbsoluteConstraints) constraints.get(comp);
			Dimension d = comp.getPreferredSize();
			// A -1 width falls back to the preferred width; for example, constraint width -1 with
			// preferred width 80 at x 20 gives a right edge of 100.
			int cw = c.getWidth() == -1 ? d.width : c.getWidth();
			int ch = c.getHeight() == -1 ? d.height : c.getHeight();
			// The result keeps the largest x+width, so components at x 20 with width 100 and at x
			// 50 with width 40 give 120; no entries give 0 x 0.
			if (c.x+cw > w)
				w = c.x+cw;
			if (c.y+ch > h)
				h = c.y+ch;
		}
		return new Dimension(w, h);
	}

	/* (non-Javadoc)
	 * @see java.awt.LayoutManager#minimumLayoutSize(java.awt.Container)
	 */
	public Dimension minimumLayoutSize(Container parent){
		int w = 0, h = 0;
		for (Enumeration e = constraints.keys(); e.hasMoreElements();)
		{
			Component comp = (Component) e.nextElement();
			AbsoluteConstraints c = (AbsoluteConstraints) constraints.get(comp);
			// This is the same extent sum as the preferred size, but -1 dimensions take the
			// minimum size.
			Dimension d = comp.getMinimumSize();
			int cw = c.getWidth() == -1 ? d.width : c.getWidth();
			int ch = c.getHeight() == -1 ? d.height : c.getHeight();
			if (c.x+cw > w)
				w = c.x+cw;
			if (c.y+ch > h)
				h = c.y+ch;
		}
		return new Dimension(w, h);
	}

	/* (non-Javadoc)
	 * @see java.awt.LayoutManager#layoutContainer(java.awt.Container)
	 */
	public void layoutContainer(Container parent){
		for (Enumeration e = constraints.keys(); e.hasMoreElements();) {
			Component comp = (Component) e.nextElement();
			AbsoluteConstraints c = (AbsoluteConstraints) constraints.get(comp);
			// -1 dimensions use the preferred size here as in preferredLayoutSize, so a container
			// given its preferred size fits every component.
			Dimension d = comp.getPreferredSize();
			int w = c.getWidth() == -1 ? d.width : c.getWidth();
			int h = c.getHeight() == -1 ? d.height : c.getHeight();
			comp.setBounds(c.x, c.y, w, h);
		}
	}
	
	/* (non-Javadoc)
	 * @see java.awt.LayoutManager2#addLayoutComponent(java.awt.Component, java.lang.Object)
	 */
	public void addLayoutComponent(Component comp, Object constraint){
		// Any other type, and null, is rejected.
		if (!(constraint instanceof AbsoluteConstraints))
			throw new IllegalArgumentException();
		// The table is keyed by component, so adding one again replaces its earlier constraints.
		constraints.put(comp, constraint);
	}

	/* (non-Javadoc)
	 * @see java.awt.LayoutManager2#maximumLayoutSize(java.awt.Container)
	 */
	public Dimension maximumLayoutSize(Container target)
	{return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);}
	
	/* (non-Javadoc)
	 * @see java.awt.LayoutManager2#getLayoutAlignmentX(java.awt.Container)
	 */
	public float getLayoutAlignmentX(Container target)
	{return 0.0f;}
	
	/* (non-Javadoc)
	 * @see java.awt.LayoutManager2#getLayoutAlignmentY(java.awt.Container)
	 */
	public float getLayoutAlignmentY(Container target)
	{return 0.0f;}

	/* (non-Javadoc)
	 * @see java.awt.LayoutManager2#invalidateLayout(java.awt.Container)
	 */
	public void invalidateLayout(Container target) {}
}
