/*
 * Message codes 50 to 57 for turning music and sound on or off and for playing, pausing, resuming
 * and stopping music. Listeners switch on the raw number, so each value must stay unique across
 * the code classes.
 */
package com.peldanor.managers.messagemanager.codes;

public final class Codes050_059_MusicAndSound {

	private Codes050_059_MusicAndSound() {
	} // fa si che non possa essere instanziate da nessuno

	/* -------------------------- Codes section 050 - 059 -------------------------- */
	public static final int AUDIO_MANAGER_ENABLE_MUSIC  = 50;
	public static final int AUDIO_MANAGER_DISABLE_MUSIC = 51;
	public static final int AUDIO_MANAGER_PLAY_MUSIC    = 52;
	public static final int MUSIC_PAUSE                 = 53;
	public static final int MUSIC_RESUME                = 54;
	public static final int MUSIC_STOP                  = 55;
	public static final int AUDIO_MANAGER_ENABLE_SOUND  = 56;
	public static final int AUDIO_MANAGER_DISABLE_SOUND = 57;

}
