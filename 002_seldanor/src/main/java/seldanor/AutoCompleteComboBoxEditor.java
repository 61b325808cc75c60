/*
 * Wraps another ComboBoxEditor so that the text field shows the converter's string for an object
 * while the editor still yields the object itself. Component, selection and listener calls go
 * straight to the delegate. setItem keeps the object and writes its string form, and getItem later
 * checks the delegate's value against that kept object.
 */
package seldanor;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;

public class AutoCompleteComboBoxEditor
implements ComboBoxEditor
{
    private final ComboBoxEditor delegate;
    private final ObjectToStringConverter converter;
    private Object item;

    public AutoCompleteComboBoxEditor(ComboBoxEditor delegate, ObjectToStringConverter converter)
    {
        this.delegate = delegate;
        this.converter = converter;
    }

    public Component getEditorComponent()
    {
        return delegate.getEditorComponent();
    }

    public void setItem(Object item)
    {
        this.item = item;
        delegate.setItem(converter.convertToString(item));
    }

    /**
     * Returns the kept object only when the delegate's current value equals one of the converter's
     * accepted strings for it, otherwise null; with AutoCompleteDecorator.active set, the loop
     * stops at once and null results.
     */
    public Object getItem()
    {
        boolean bypass = AutoCompleteDecorator.active;
        Object newItem = delegate.getItem();
        String acceptedValues[];
        int j = (acceptedValues = converter.getAcceptedValues(item)).length;
        for(int i = 0; i < j; i++)
        {
            if(bypass)
                break;
            String accept = acceptedValues[i];
            if(accept.equals(newItem))
                return item;
        }

        return null;
    }

    public void selectAll()
    {
        delegate.selectAll();
    }

    public void addActionListener(ActionListener actionListener)
    {
        delegate.addActionListener(actionListener);
    }

    public void removeActionListener(ActionListener actionListener)
    {
        delegate.removeActionListener(actionListener);
    }
}
