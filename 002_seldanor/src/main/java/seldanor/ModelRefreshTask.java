/*
 * When run, calls updateFont on the shared ColumnTablePanel instance returned by getInstance.
 */
package seldanor;

class ModelRefreshTask
implements Runnable
{
    final SettingsDialog5 owner;

    public void run()
    {
        ColumnTablePanel.getInstance().updateFont();
    }

    ModelRefreshTask(SettingsDialog5 settingsdialog5)
    {
        owner = settingsdialog5;
    }
}
