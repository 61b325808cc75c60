package seldanor;

import java.awt.event.FocusAdapter;

class FocusAdapterStub extends FocusAdapter {
	
	FocusAdapterStub() { }

}
