/*
 * Callbacks for three-axis acceleration readings and for detected shakes with their force.
 */
package net.valmetec.SocialMediaVault.panicSwitch;

public interface AccelerometerListener {

	public void onAccelerationChanged(float x, float y, float z);

	public void onShake(float force);

}
