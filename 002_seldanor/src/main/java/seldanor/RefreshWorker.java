package seldanor;

import java.util.Timer;
import java.util.logging.Level;

import javax.swing.SwingWorker;

/**
 * The Class RefreshWorker.
 */
class RefreshWorker extends SwingWorker {

	/** The full refresh. */
	final boolean fullRefresh;
	
	/** The use cache. */
	final boolean useCache;
	
	/** The context. */
	final AppContext context;
	
	/**
	 * Instantiates a new refresh worker.
	 *
	 * @param context the context
	 * @param fullRefresh the full refresh
	 * @param useCache the use cache
	 */
	RefreshWorker(final AppContext context,
			final boolean fullRefresh, 
			final boolean useCache) {
		super();
		this.context = context;
		this.fullRefresh = fullRefresh;
		this.useCache = useCache;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.SwingWorker#doInBackground()
	 */
	@Override
	protected Object doInBackground() {
		final ProgressModel progressModel = new ProgressModel(strings[0]);
		progressModel.setTracking(true);
		context.setBusy(true);
		try {
			Registry.getInstance().refresh(progressModel, fullRefresh, useCache);
		} catch (final Exception e) {
			AppLogger.getLogger().severe(strings[3] + e);
			AppLogger.getLogger().throwing(strings[2],
					strings[4], e);
			progressModel.logMessage(strings[1], 
					Level.INFO);
		}
		context.setBusy(false);
		new Timer(true).schedule(new AutoRefreshTask(this, progressModel), 5000L);
		return this;
	}

	// Encrypted strings data:

    /** The strings. */
    private static final String[] strings;
    static {
        final String[] encoded = { "", "", "", "", "" };
        final char[] mask = { 44, 47, 78, 78, 13 };
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            final char[] data = encoded[i].toCharArray();
            for (int j = 0; j < data.length; j++) {
                data[j] ^= mask[j % 5];
            }
            strings[i] = new String(data).intern();
        }
    }
}
