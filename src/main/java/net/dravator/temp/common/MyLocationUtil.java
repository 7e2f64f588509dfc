/*
 * Reads the last fix of the first enabled provider that has one, then asks the Geocoder for its
 * province and first address line, leaving empty whatever cannot be found.
 */
package net.dravator.temp.common;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

import net.dravator.temp.application.UIApplication;

/**
 * The device's last known position, with province and address when the Geocoder answers.
 */
public class MyLocationUtil {

	public static class ClientPosition {
		private double clientLongitude;
		private double clientLatitude;
		private String province;
		private String address;

		public double getClientLongitude() {
			return clientLongitude;
		}

		public double getClientLatitude() {
			return clientLatitude;
		}

		public String getProvince() {
			return province;
		}

		public String getAddress() {
			return address;
		}
	}

	/**
	 * No new fix is requested. Coordinates stay 0.0 and the text fields null when no provider has
	 * one.
	 */
	public static ClientPosition getClientPosition() {
		ClientPosition position = new ClientPosition();
		Context context = UIApplication.application;
		LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		try {
			// getProviders(true) lists only enabled providers, and the loop stops at the first
			// with a fix.
			for (String provider : manager.getProviders(true)) {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null) {
					position.clientLongitude = location.getLongitude();
					position.clientLatitude = location.getLatitude();
					if (Geocoder.isPresent()) {
						// getFromLocation blocks until it has an answer. At most one address is
						// asked for.
						List<Address> addresses = new Geocoder(context).getFromLocation(
								location.getLatitude(), location.getLongitude(), 1);
						if (addresses != null && !addresses.isEmpty()) {
							position.province = addresses.get(0).getAdminArea();
							position.address = addresses.get(0).getAddressLine(0);
						}
					}
					break;
				}
			}
		} catch (SecurityException e) {
			// no location permission: the position stays empty
		} catch (IOException e) {
			// the Geocoder did not answer: no province or address
		}
		return position;
	}
}
