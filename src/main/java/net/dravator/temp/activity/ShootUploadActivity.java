package net.dravator.temp.activity;

/**
 * Photo (Paike) upload; the upload itself belongs to the larger program.
 */
public class ShootUploadActivity extends BaseActivity {
}
