package seldanor;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

/**
 * Holds the list of lines read through XStream.
 */
class LineContainer {

	@XStreamImplicit(itemFieldName = "line")
	private ArrayList<PointList> ls;
	
	ArrayList<PointList> getLines()
    {
        return ls;
    }
}
