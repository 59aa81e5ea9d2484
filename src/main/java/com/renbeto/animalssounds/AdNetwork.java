/*
 * Holds one ad network's settings as read from the XML feed: a name, three on/off flags stored as
 * ints, a link, two image names and a customBanner value. The flag getters turn those ints into
 * booleans, while customBanner is returned as the raw int.
 */
package com.renbeto.animalssounds;

public class AdNetwork {
	
	private static final String  NL = System.getProperty("line.separator");
	// ================ Attributes ================
	private String name;
    private int banner;
    private int wall;
    private int pushNotification;
    private String link;
    private String img;
    private int customBanner;
    private String img2;
	
    // ================ Constructors ================
    public AdNetwork(String name, int banner, int wall, int pushNotification, 
    		String link, String img, int customBanner, String img2) {
    	super();
    	this.name = name;
    	this.banner = banner;
    	this.wall = wall;
    	this.pushNotification = pushNotification;
    	this.link = link;
    	this.img = img;
    	this.customBanner = customBanner;
    	this.img2 = img2;
    }
    
    
    // ================ Getters/Setters ================
    public String getName(){
    	return name;
    }
    /**
     * Only the value 1 counts as on; 0, 2 or -1 all give false, and getWall and getPush follow the
     * same rule.
     */
    public boolean getBanner(){
    	return banner == 1;
    }
    public boolean getWall(){
    	return wall == 1;
    }
    public boolean getPush(){
    	return pushNotification == 1;
    }
    public String getLink(){
    	return link;
    }
    public String getImg(){
    	return img;
    }
    public String getImg2(){
    	return img2;
    }
    public int getCustomBanner(){
    	return customBanner;
    }
    // ================ Methods ================
    
    @Override
	public String toString() {
		// Each field after name ends with the platform line separator, so strings appended one
		// after another put each network's heading on a new line.
		return "AdNetwork " +
			"name = "+ name + NL +
			"banner = "+ banner + NL +
			"wall = "+ wall + NL +
			"pushNotification = "+ pushNotification + NL +
			"link = "+ link + NL +
			"img = "+ img + NL;
	}

}
