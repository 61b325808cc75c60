package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;

class SaveImageListener implements ActionListener {

    final ChartModel chartModel;
    private static final String[] strings;

    SaveImageListener(ChartModel chartModel) {
        this.chartModel = chartModel;
    }

    public void actionPerformed(ActionEvent e) {
        boolean flag = AppConfig.flowFlag;
        JFileChooser chooser = new JFileChooser();
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setFileFilter(
            new ExtensionFileFilter(SaveImageListener.strings[2],
                                    new String[] { SaveImageListener.strings[1]}));
        StringBuilder fileName = new StringBuilder();
        String title;
        if (ChartModel.getChart(this.chartModel).getTitle() != null) {
            title = ChartModel.getChart(this.chartModel).getTitle().getText();
        } else {
            title = SaveImageListener.strings[0];
        }

        chooser.setSelectedFile(new File(fileName.append(title).append(SaveImageListener.strings[3]).toString()));
        // the dialog is only shown while the flag is cleared
        if (!flag) {
            if (chooser.showSaveDialog(AppContext.getInstance()) != JFileChooser.APPROVE_OPTION) { return; }
        }

        String name = chooser.getSelectedFile().getName();
        String prefix = name.toLowerCase();
        if (!flag) {
            if (!prefix.contains(SaveImageListener.strings[3])) {
                name = name + SaveImageListener.strings[3];
            }

            prefix = chooser.getSelectedFile().getParent() + File.separator;
        }

        try {
            this.chartModel.saveToFile(prefix + name, this.chartModel.getWidth(),
                    this.chartModel.getHeight());
        } catch (IOException ex) {
            AppLogger.getLogger().severe(ex.getMessage());
        }
    }

    // decodes the string table
    static {
        String[] decoded = new String[4];
        String[] target = decoded;
        int index = 0;
        String encoded = "";
        int stage = -1;
        decode: while (true) {
            int current = stage;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] buffer = chars;
            int state;
            if (length == 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    char[] work = buffer;
                    int at = pos;
                    while (true) {
                        char c = work[at];
                        int key;
                        switch (pos % 5) {
                            case 0:
                                key = 112;
                                break;
                            case 1:
                                key = 121;
                                break;
                            case 2:
                                key = 57;
                                break;
                            case 3:
                                key = 12;
                                break;
                            default:
                                key = 66;
                                break;
                        }
                        work[at] = (char) (c ^ key);
                        pos++;
                        if ((end = end) != 0) {
                            break;
                        }
                        work = buffer;
                        at = end;
                    }
                    state = 1;
                    continue;
                }
                if ((end = end) <= pos) {
                    String value = new String(buffer).intern();
                    int last = end;
                    switch (current) {
                        case 0:
                            target[index] = value;
                            target = decoded;
                            index = 2;
                            encoded = "";
                            stage = 1;
                            continue decode;
                        case 1:
                            target[index] = value;
                            target = decoded;
                            index = 3;
                            encoded = "\u005e\u0009\u0057\u006b"; // [3] .png
                            stage = 2;
                            continue decode;
                        case 2:
                            target[index] = value;
                            strings = decoded;
                            break decode;
                        default:
                            target[index] = value;
                            target = decoded;
                            index = 1;
                            encoded = "\u0000\u0017\u005e"; // [1] png
                            stage = 0;
                            continue decode;
                    }
                }
                state = 0;
            }
        }
    }

}
