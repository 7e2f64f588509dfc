package net.dravator.temp.activity;

/**
 * Podcast upload; the upload itself belongs to the larger program.
 */
public class PodCastUploadActivity extends BaseActivity {
}
