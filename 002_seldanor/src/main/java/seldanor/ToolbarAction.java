package seldanor;

import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

class ToolbarAction extends AbstractAction {

    final ImageViewer controller;
    private static final String[] strings;

    // decodes the table of property keys and action commands
    static {
        char v;
        String s = "\u0025\u0016\u001b\u0025\u007c"; // [0] close

        String[] values = new String[8];
        int ndx = 0;

        int state = -1;

        decode:
        while (true) {
            int key = state;
            char[] data = s.toCharArray();
            int len = data.length;
            int n = 0;

            // the first character is always decoded, the rest while any remain
            while (len > n) {
                v = data[n];

                int r = n % 5;
                if (r != 0) {
                    if (r != 1) {
                        if (r != 2) {
                            if (r != 3) {
                                v = (char) (v ^ 25);
                            } else {
                                v = (char) (v ^ 86);
                            }
                        } else {
                            v = (char) (v ^ 116);
                        }
                    } else {
                        v = (char) (v ^ 122);
                    }
                } else {
                    v = (char) (v ^ 70);
                }

                data[n] = v;
                n++;
            }

            s = new String(data).intern();
            switch (key) {
                case 0:
                    values[ndx] = s;
                    ndx = 2;
                    state = 1;
                    s = "\u0015\u0017\u0015\u003a\u0075\u000f\u0019\u001b\u0038"; // [2] SmallIcon
                    continue;
                case 1:
                    values[ndx] = s;
                    ndx = 3;
                    state = 2;
                    s = "";
                    continue;
                case 2:
                    values[ndx] = s;
                    ndx = 4;
                    state = 3;
                    s = "\u0015\r\u001d\u0038\u007e\n\u001b\u0006\u0031\u007c\u000f\u0019\u001b\u0038\u0052\u0023\u0003"; // [4] SwingLargeIconKey
                    continue;
                case 3:
                    values[ndx] = s;
                    ndx = 5;
                    state = 4;
                    s = "\u0007\u0019\u0000\u003f\u0076\u0028\u0039\u001b\u003b\u0074\u0027\u0014\u0010\u001d\u007c\u003f"; // [5] ActionCommandKey
                    continue;
                case 4:
                    values[ndx] = s;
                    ndx = 6;
                    state = 5;
                    s = "";
                    continue;
                case 5:
                    values[ndx] = s;
                    ndx = 7;
                    state = 6;
                    s = "";
                    continue;
                case 6:
                    values[ndx] = s;
                    strings = values;
                    break decode;
                case -1:
                    values[ndx] = s;
                    ndx = 1;
                    state = 0;
                    s = "\u0029\n\u0011\u0038"; // [1] open
                    continue;
                default:
                    values[ndx] = s;
                    ndx = 1;
                    state = 0;
                    s = "";
                    continue;
            }
        }
    }

    public ToolbarAction(ImageViewer w, String name, ImageIcon icon, String description, int mnemonic,
            boolean enabled, KeyStroke accelerator ) {

        super(name);
        controller = w;
        ImageIcon halfIcon;

        setEnabled(enabled);
        putValue(strings[4], icon);

        halfIcon = new ImageIcon(icon.getImage().getScaledInstance(icon.getIconWidth() / 2,
                    icon.getIconHeight() / 2, java.awt.Image.SCALE_SMOOTH));

        putValue(strings[2], halfIcon);
        putValue(strings[7], description);
        putValue(strings[3], mnemonic);
        putValue(strings[5], name);
        putValue(strings[6], accelerator);

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean flowFlag = AppConfig.flowFlag;

        String command = e.getActionCommand();
        boolean matches = command.equals(strings[1]);
        if (!flowFlag) {
            String title = null;

            if (matches) {
                FileChooserDialog dialog = new FileChooserDialog(controller);
                dialog.setVisible(true);
                AppContext context = AppContext.getInstance();
                ImageViewerState state = ImageViewerState.getInstance();

                boolean hasCurrent = false;

                if (state.current != null) {
                    hasCurrent = true;
                }

                context.setImageAvailable(hasCurrent);
                state = ImageViewerState.getInstance();

                boolean hasCurrentNow = false;

                if (ImageViewerState.getInstance().current != null) {
                    hasCurrentNow = true;
                }

                state.update(hasCurrentNow);

                ImageViewer window = controller;

                state = ImageViewerState.getInstance();
                Image current = state.current;

                BufferedImage img = null;
                if (!flowFlag) {
                    if (state.current != null) {
                        state = ImageViewerState.getInstance();
                        current = state.current;

                        img = current.toBufferedImage();
                    }
                }

                state = ImageViewerState.getInstance();
                current = state.current;

                if (!flowFlag) {
                    if (current != null) {
                        state = ImageViewerState.getInstance();
                        current = state.current;

                        title = current.getTitle();
                    } else {
                        title = null;
                    }

                    if (!flowFlag) {

                        boolean usePrefix;
                        if (title != null) {
                            state = ImageViewerState.getInstance();
                            current = state.current;

                            title = current.getTitle();
                            if (flowFlag) {
                                usePrefix = true;
                            } else {
                                usePrefix = title.isEmpty();
                                if (!usePrefix) {
                                    title = ImageViewerState.getInstance().current.getTitle();
                                }
                            }
                        } else {
                            // an image without a title falls back to the prefixed name
                            usePrefix = current != null;
                        }

                        if (usePrefix) {
                            if (!flowFlag) {
                                title = AppContext.titlePrefix
                                        + ImageViewerState.getInstance().current.getName();
                            }
                        }
                    }
                }
                window.showImage(img, title);
                if (!flowFlag) {
                    return;
                }
            }

            matches = command.equals(strings[0]);
        }

        Image current;

        String title = null;
        BufferedImage img = null;

        if (matches) {
            ImageViewer window = controller;

            boolean loaded = false;

            ImageViewerState state = ImageViewerState.getInstance();
            state.current = null;

            state = ImageViewerState.getInstance();

            state.clear();

            AppContext.getInstance().setImageAvailable(loaded);

            state = ImageViewerState.getInstance();

            state.update(true);

            state = ImageViewerState.getInstance();
            current = state.current;

            if (!flowFlag) {
                if (state.current != null) {
                    state = ImageViewerState.getInstance();
                    current = state.current;

                    img = current.toBufferedImage();
                }
            } else {
                img = current.toBufferedImage();
            }

            state = ImageViewerState.getInstance();
            current = state.current;

            if (!flowFlag) {
                if (current != null) {

                    state = ImageViewerState.getInstance();
                    current = state.current;

                    title = current.getTitle();
                } else {
                    title = null;
                }

                if (!flowFlag) {

                    boolean usePrefix;
                    if (title != null) {

                        state = ImageViewerState.getInstance();
                        current = state.current;

                        title = current.getTitle();
                        if (flowFlag) {
                            usePrefix = true;
                        } else {
                            usePrefix = title.isEmpty();
                            if (!usePrefix) {
                                title = ImageViewerState.getInstance().current.getTitle();
                            }
                        }
                    } else {
                        // an image without a title falls back to the prefixed name
                        usePrefix = current != null;
                    }

                    if (usePrefix) {
                        if (!flowFlag) {

                            title = AppContext.titlePrefix
                                    + ImageViewerState.getInstance().current.getName();
                        }
                    }
                }
            } else {
                title = current.getTitle();
            }

            window.showImage(img, title);
        }
    }
}
