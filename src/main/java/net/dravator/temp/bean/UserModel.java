/*
 * Holds the id of the logged-in user.
 */
package net.dravator.temp.bean;

/**
 * The logged-in user.
 */
public class UserModel {

	private int userId;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
