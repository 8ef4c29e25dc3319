/*
 * Stand-in for the ad SDK's PrefInfos (kr.co.ixmenex.api): holds the test-mode flag that
 * IxmenexCpeReward.setIsTest sets.
 */
package kr.co.ixmenex.api;

public class PrefInfos {

	public static boolean isTest = false;
}
