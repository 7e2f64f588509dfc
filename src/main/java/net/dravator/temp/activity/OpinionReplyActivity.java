package net.dravator.temp.activity;

/**
 * An opinion and its replies (the "id" extra); the reply screen itself belongs to the larger program.
 */
public class OpinionReplyActivity extends BaseActivity {
}
