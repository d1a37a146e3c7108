package utils;

/**
 * Ad position ids and the game-data address.
 */
public class Constans {

    public static final String CSJ_SPLASH_POSITION_ID = "splash";
    public static final String CSJ_BANNER_ID = "banner";
    public static final String CSJ_INTERACTION_ID = "interaction";
    public static final String CSJ_VIDEO_POSITION_ID = "full_screen_video";
    public static final String CSJ_REWARDVIDEO_POSITION_ID = "reward_video";

    // A setting: a run or a test points it at its own game-data server.
    public static String GAME_DATA_URL = "http://localhost:8080/game_data";
}
