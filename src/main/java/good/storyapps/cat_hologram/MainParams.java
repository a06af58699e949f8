package good.storyapps.cat_hologram;

public class MainParams {
	/**
	 * Глобальные переменные для отслеживания перемещений между страницами.
	 */
	public static int a_preload = 0;
	/**
	 * Set to 1 after an interstitial is shown; SelectCat and ViewCat reset it to 0.
	 */
	public static int ads_was_show = 0;
}
