package net.dravator.temp.activity;

/**
 * Asking a question; the submit form itself belongs to the larger program.
 */
public class OpinionSubmitActivity extends BaseActivity {
}
