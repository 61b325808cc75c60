/*
 * Key listener whose inherited KeyAdapter methods leave every key event ignored.
 */
package seldanor;

import java.awt.event.KeyAdapter;

class NoOpKeyAdapter extends KeyAdapter {
}
