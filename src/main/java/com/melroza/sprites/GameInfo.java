package com.melroza.sprites;

/**
 * Keeps four parallel static arrays about other games (icon drawable, package name, title and
 * description), where one index names the same game in every array. count is iconIds.length, which
 * is 14 entries, and ExitDialog draws its random indices from 0 to count − 1. The other three
 * arrays must therefore hold the same entries in the same order.
 */
public final class GameInfo {
	/**
	 * Adding or removing a game means changing all four arrays at the same position; otherwise
	 * index i stops matching across them.
	 */
	public static int[] iconIds = {
		com.dallania.melroza.R.drawable.buttonscrush,
		com.dallania.melroza.R.drawable.fruitbreak,
		com.dallania.melroza.R.drawable.fruitcrush,
		com.dallania.melroza.R.drawable.fruitmania,
		com.dallania.melroza.R.drawable.jewelmatch2,
		com.dallania.melroza.R.drawable.jewelmatch3,
		com.dallania.melroza.R.drawable.jewelquest2,
		com.dallania.melroza.R.drawable.jewelquest3,
		com.dallania.melroza.R.drawable.jewelquest4,
		com.dallania.melroza.R.drawable.jewelquest5,
		com.dallania.melroza.R.drawable.jewelsquest,
		com.dallania.melroza.R.drawable.traffic,
		com.dallania.melroza.R.drawable.fruitmania2,
		com.dallania.melroza.R.drawable.fruitsplash
	};
	
	public static String[] packageNames = {		
		"com.ibubblegame.buttonscrush",
		"com.ibubblegame.fruitbreak",
		"com.ibubblegame.fruitcrush",
		"com.ibubblegame.fruitmania",
		"com.ibubblegame.jewelmatch2",
		"com.ibubblegame.jewelmatch3",
		"com.ibubblegame.jewelquest2",
		"com.ibubblegame.jewelquest3",
		"com.ibubblegame.jewelquest4",
		"com.ibubblegame.jewelquest5",
		"com.itxinke.jewelsquest",
		"com.ibubblegame.trafficunblock",
		"com.ibubblegame.fruitmania2",
		"com.ibubblegame.fruitsplash"
	};
	
	public static String[] titles = {
		"Buttons Crush",
		"Fruit Break",
		"Fruit Crush",
		"Fruit Mania",
		"Jewel Match 2",
		"Jewel Match 3",
		"Jewel Quest 2",
		"Jewel Quest 3",
		"Jewel Quest 4",
		"Jewel Quest 5",
		"Jewels Quest",
		"Traffic Unblock",
		"Fruit Mania 2",
		"Fruit Splash"
	};
	
	public static String[] descriptions = {
		"Collect all of the coins!",
		"Farm puzzle adventure!",
		"Easy to play,hard to master!",
		"Collect fruits, Fantastic!",
		"Awesome visual effects !",
		"Match 3,Disppear the jewels!",
		"More than 2 million downloads!",
		"More than 1 million downloads!",
		"More than 1 million downloads!",
		"Everyone loves to play this game!",
		"More than 50w downloads!",
		"Help the red car get out!",
		"Fruit Collect in this little farm!",
		"Wars of fruit and the mud"
	};	
	
	/**
	 * Computed once when the class initializes, from the iconIds array present at that time.
	 */
	public final static int count = iconIds.length;
}
