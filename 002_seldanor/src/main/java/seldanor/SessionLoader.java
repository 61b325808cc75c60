/*
 * Downloads a device's stored records over a serial link in one next() call and hands them to a
 * settings dialog. Each step sends a command from the strings2 table and reads one response. After
 * each read, the method returns at once if console.isActive() reports true. Fields are decoded
 * from pairs or quads of characters through Base64Codec. Records collect in entries, and distinct
 * names collect in seen, which then sizes the labels, codes, flags, titles and prompts arrays.
 * When the counter setting allows, a SessionTipTask is also queued on the Swing event thread.
 */
package seldanor;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

public class SessionLoader extends SerialConsole {
	/**
	 * Takes path and port name from the decoded table and allows 8 retries.
	 */
	protected SessionLoader() {
		path = strings2[1];
		portName = strings2[0];
		retries = 8;
	}

	@Override
	protected SessionLoader next() throws Exception {
		// An empty Registry gives -1, so no downloaded record number can be at or below it and
		// nothing is skipped.
		int lastNumber = Registry.getInstance().getRowCount() == 0 ? -1
				: Registry.getInstance().getLastRecordNumber();
		// loadFix is true only when the setting under key strings2[1] equals strings2[16]; it
		// turns on skipping of records already in the Registry.
		boolean loadFix = AppConfig.getProperty(strings2[1]).equals(strings2[16]);

		try {
			// Drains any pending input so the first response read belongs to the first command
			// sent.
			while (reader.ready()) {
				reader.read();
			}

			console.logMessage(strings2[10], Level.FINE);
			sendCommand(strings2[17]);
			deviceInfo = readResponse(true);
			if (console.isActive())
				return this;

			sendCommand(strings2[23]);
			String ut = readResponse(true);
			if (console.isActive())
				return this;

			// The two decoded pairs form a high and a low byte, so pairs decoding to 1 and 2 give
			// code "258".
			code = "" + (Base64Codec.decode(ut.charAt(0), ut.charAt(1)) * 256 +
					Base64Codec.decode(ut.charAt(2), ut.charAt(3)));
			console.setSuffix(strings2[15] + deviceInfo + strings2[13] + code + strings2[6]);

			AppLogger.getLogger().info(strings2[7] + deviceInfo + strings2[13] + code);
			if (AppConfig.getBooleanProperty(strings2[1])) {
				Date date = new Date();
				console.setPrefix(strings2[5]);
				AppLogger.getLogger().fine(strings2[22] + DateFormat.getDateTimeInstance(
						DateFormat.SHORT, DateFormat.SHORT).format(date));

				// Date's deprecated getters give a 0-based month and a year offset from 1900,
				// hence month + 1 and the two-digit year % 100.
				sendCommand(strings2[11] + Base64Codec.encode(date.getDate()) +
						Base64Codec.encode(date.getMonth() + 1) + Base64Codec.encode(date.getYear() % 100) +
						Base64Codec.encode(date.getHours()) + Base64Codec.encode(date.getMinutes()));
				readResponse(true);
			}
			if (console.isActive())
				return this;

			console.logMessage(strings2[12], Level.FINE);
			sendCommand(strings2[14]);
			String t2 = readResponse(true);
			if (console.isActive())
				return this;

			// The year is stored offset from 2000, so adding 100 turns it into Date's offset from
			// 1900; the month is 1-based on the device and 0-based in Date.
			birthDate = new Date(Base64Codec.decode(t2.charAt(4), t2.charAt(5)) + 100,
					Base64Codec.decode(t2.charAt(2), t2.charAt(3)) - 1,
					Base64Codec.decode(t2.charAt(0), t2.charAt(1)),
					Base64Codec.decode(t2.charAt(6), t2.charAt(7)),
					Base64Codec.decode(t2.charAt(8), t2.charAt(9)));
			// The progress display pulses while the summary response is awaited, since the record
			// count is not yet known.
			console.setPulsing(true);
			console.logMessage(strings2[20], Level.FINE);
			sendCommand(strings2[4]);

			t2 = readResponse(true);
			if (console.isActive())
				return this;
			// c is a count of seconds; for example 3725 splits into 1 hour, 2 minutes and 5
			// seconds below.
			int c = Base64Codec.decode(t2.charAt(8), t2.charAt(9),
					t2.charAt(10), t2.charAt(11));

			hours = c / 3600;
			minutes = c / 60 % 60;
			seconds = c % 60;
			serial = Base64Codec.decode(t2.charAt(16), t2.charAt(17), t2.charAt(18), t2.charAt(19));

			console.setPulsing(false);
			// The decoded serial becomes the progress maximum, and each record read in the loop
			// advances the value by one.
			console.setOffset(1);
			console.setMaximum(serial);
			console.setValue(0);
			console.logMessage(strings2[9], Level.FINE);
			sendCommand(strings2[8]);
			t2 = readResponse(true);
			if (console.isActive())
				return this;

			// a response starting with '?' ends the record list
			while (!console.isActive() && t2.charAt(0) != 0x3f) {
				// Every response is counted for progress, even when the record is skipped.
				DownloadedJump rec = new DownloadedJump();
				rec.number = Base64Codec.decode(t2.charAt(0), t2.charAt(1), t2.charAt(2), t2.charAt(3));
				console.setValue(console.getValue() + 1);
				console.logMessage(strings2[21] + rec.number, Level.FINE);
				// With loadFix on, records numbered at or below the Registry's last number are
				// counted in skipped and not decoded.
				if (loadFix && rec.number <= lastNumber) {
					skipped++;
				} else {
					rec.exitAltitude = Base64Codec.decode(t2.charAt(4), t2.charAt(5),
							t2.charAt(6), t2.charAt(7));
					rec.openingAltitude = Base64Codec.decode(t2.charAt(8), t2.charAt(9),
							t2.charAt(10), t2.charAt(11));

					String t1 = "";
					// Builds an eight-character name, one character from each character pair at
					// offsets 12 to 27.
					for (int m = 0; m < 8; m++) {
						t1 += String.valueOf((char) Base64Codec.decode(t2.charAt(12 + (m << 1)),
								t2.charAt(13 + (m << 1))));
					}
					// Names are trimmed and deduplicated, so records sharing a name get the same
					// nameIndex, its position in seen.
					if (!seen.contains(t1.trim()))
						seen.add(t1.trim());

					rec.nameIndex = seen.indexOf(t1.trim());
					// The date fields are bit-packed and share bytes with the timing values below:
					// the pair at 32 also feeds freefallTime, the pair at 38 feeds canopyTime, and
					// the pair at 40 feeds thirdMeasure.
					rec.date = new Date(Base64Codec.decode(t2.charAt(28), t2.charAt(29)) + 100,
							(Base64Codec.decode(t2.charAt(30), t2.charAt(31)) >> 3) - 1,
							(Base64Codec.decode(t2.charAt(32), t2.charAt(33)) >> 2),
							((Base64Codec.decode(t2.charAt(38), t2.charAt(39)) >> 1) & 0x3f),
							(Base64Codec.decode(t2.charAt(40), t2.charAt(41)) >> 1));
					// Shift binds looser than +, so the two bytes are joined before the shift;
					// bytes 0x05 and 0x10 give 1296, then 648, then 136 after masking with 0x1ff.
					rec.freefallTime = ((Base64Codec.decode(t2.charAt(32), t2.charAt(33)) << 8) +
							Base64Codec.decode(t2.charAt(34), t2.charAt(35)) >> 1) & 0x1ff;
					rec.canopyTime = ((Base64Codec.decode(t2.charAt(36), t2.charAt(37)) << 8) +
							Base64Codec.decode(t2.charAt(38), t2.charAt(39)) >> 7);
					rec.thirdMeasure = ((Base64Codec.decode(t2.charAt(40), t2.charAt(41)) << 8) +
							Base64Codec.decode(t2.charAt(42), t2.charAt(43))) & 0x1ff;

					entries.add(rec);
				}

				sendCommand(strings2[24]);
				t2 = readResponse(true);
				if (console.isActive())
					return this;
			}

			if (console.isActive())
				return this;

			// Per-name arrays are sized to the number of distinct names, while errors and tooltips
			// hold a single slot.
			labels = seen.toArray(new String[0]);
			codes = new int[labels.length];
			flags = new boolean[labels.length];
			titles = new String[labels.length];
			prompts = new String[labels.length];
			errors = new String[1];
			tooltips = new String[1];

			AppLogger.getLogger().info(strings2[3]);
			// With nothing downloaded, no dialog is opened.
			if (entries.size() <= 0)
				return this;

			if (AppConfig.isDialogEnabled()) {
				new SettingsDialog(AppContext.getInstance(), console, this).setVisible(true);
				return this;
			}

			// Without the interactive dialog, the records are applied directly through
			// clearAndClose.
			new SettingsDialog(AppContext.getInstance(), console, this).clearAndClose(true);
			if (AppConfig.getCounter() % 3 != 0)
				return this;

			// The counter reaches here only when counter % 3 is 0, so it is reset to 1 before the
			// tip is queued on the event thread.
			AppConfig.setCounter((AppConfig.getCounter() % 3) + 1);
			SwingUtilities.invokeLater(new SessionTipTask(this));
		} catch (Exception e) {
			// The failure is logged twice, as a severe message and as a throwing entry, and then
			// rethrown to the caller.
			AppLogger.getLogger().severe(strings2[18] + e);
			AppLogger.getLogger().throwing(strings2[19], strings2[2], e);
			throw e;
		}

		return this;
	}

	/**
	 * Names in first-seen order; a name's index here is stored as a record's nameIndex.
	 */
	private java.util.ArrayList<String> seen = new ArrayList<String>();
	/**
	 * Decoded string table.
	 */
	private static final String[] strings2;
	static {
		// Fills all 25 slots in a fixed order; stringId starts at -1, so the default branch runs
		// first and stores slot 0.
		String[] result = new String[25];
		int resultId = 0,
			stringId = -1;
		char[] oldChars;
		String word = "";
		OuterLoop:
		while (true) {
			oldChars = word.toCharArray();
			// XOR each character with a rolling five-value key
			for (int i = 0, l = oldChars.length; i < l; i++) {
				// The key cycles with position modulo 5 through 119, 34, 5, 33 and 63, so applying
				// it again restores the input.
				oldChars[i] ^= (i % 5) != 0 ? (i % 5) != 1 ?
					(i % 5) != 2 ? (i % 5) != 3 ? 63 : 33 : 5 :	34 : 119;
			}
			String intern = new String(oldChars).intern();
			// Each case stores the current result, then names the next slot and word; case 23
			// stores slot 24 and ends the loop.
			switch (stringId) {
			case 0: result[resultId] = intern; resultId = 2; word = ""; stringId = 1; continue OuterLoop;
			case 1: result[resultId] = intern; resultId = 3; word = ""; stringId = 2; continue OuterLoop;
			case 2: result[resultId] = intern; resultId = 4; word = "\u0023\u006d\u0051\u0060\u0073\u0024"; stringId = 3; continue OuterLoop; // "TOTALS"
			case 3: result[resultId] = intern; resultId = 5; word = ""; stringId = 4; continue OuterLoop;
			case 4: result[resultId] = intern; resultId = 6; word = ""; stringId = 5; continue OuterLoop;
			case 5: result[resultId] = intern; resultId = 7; word = ""; stringId = 6; continue OuterLoop;
			case 6: result[resultId] = intern; resultId = 8; word = "\u0031\u006b\u0057\u0072\u006b"; stringId = 7; continue OuterLoop; // "FIRST"
			case 7: result[resultId] = intern; resultId = 9; word = ""; stringId = 8; continue OuterLoop;
			case 8: result[resultId] = intern; resultId = 10; word = ""; stringId = 9; continue OuterLoop;
			case 9: result[resultId] = intern; resultId = 11; word = "\u0034\u006e\u004a\u0062\u0074"; stringId = 10; continue OuterLoop; // "CLOCK"
			case 10: result[resultId] = intern; resultId = 12; word = ""; stringId = 11; continue OuterLoop;
			case 11: result[resultId] = intern; resultId = 13; word = ""; stringId = 12; continue OuterLoop;
			case 12: result[resultId] = intern; resultId = 14; word = "\u0035\u006b\u0057\u0075\u0077"; stringId = 13; continue OuterLoop; // "BIRTH"
			case 13: result[resultId] = intern; resultId = 15; word = ""; stringId = 14; continue OuterLoop;
			case 14: result[resultId] = intern; resultId = 16; word = ""; stringId = 15; continue OuterLoop;
			case 15: result[resultId] = intern; resultId = 17; word = "\u003e\u0066"; stringId = 16; continue OuterLoop; // "ID"
			case 16: result[resultId] = intern; resultId = 18; word = ""; stringId = 17; continue OuterLoop;
			case 17: result[resultId] = intern; resultId = 19; word = ""; stringId = 18; continue OuterLoop;
			case 18: result[resultId] = intern; resultId = 20; word = ""; stringId = 19; continue OuterLoop;
			case 19: result[resultId] = intern; resultId = 21; word = ""; stringId = 20; continue OuterLoop;
			case 20: result[resultId] = intern; resultId = 22; word = ""; stringId = 21; continue OuterLoop;
			case 21: result[resultId] = intern; resultId = 23; word = "\u0034\u006d\u0041\u0064"; stringId = 22; continue OuterLoop; // "CODE"
			case 22: result[resultId] = intern; resultId = 24; word = "\u0039\u0067\u005d\u0075"; stringId = 23; continue OuterLoop; // "NEXT"
			case 23: result[resultId] = intern; break OuterLoop;
			default: result[resultId] = intern; resultId = 1; word = ""; stringId = 0; continue OuterLoop;
			}
		}
		strings2 = result;
	}

}
