/*
 * Shows a scrolling grid of wallpaper thumbnails by category, offers share, rate and social-page
 * buttons, and displays a banner ad. Each category's list is built by getDatabase: fixed file
 * names and rows from a bundled SQLite file are joined onto the thumbnail and full-size URL
 * prefixes, then handed to a GridPhotoAdapter. The mode field records the shown category and
 * decides where the next-category banner and the back button lead. A tap on a grid cell reaches
 * mGridHandler, which opens ImageActivity for that position in the current list. On first launch a
 * network request fills the "today" image, and a cookie notice dialog may appear.
 */
package com.ixrero.wallpaper.ButterflyFashion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.prisanex.adapter.GridPhotoAdapter;
import com.prisanex.model.ImageObject;
import com.prisanex.utils.APIHandler;
import com.prisanex.utils.CheckEUuser;
import com.prisanex.utils.DataBaseHelper;
import com.prisanex.utils.PersistentUser;

import java.util.ArrayList;
import java.util.List;

public class ThumbActivity extends Activity {

	private Intent intent;
	/**
	 * Replaced with a new list on every category switch, before the new adapter is created, so the
	 * positions the handler reads always match the list the adapter is showing.
	 */
	private List<ImageObject> lstThumb;
	/**
	 * Number of grid columns; columnWidth divides the screen width by it after removing
	 * NUM_OF_COLUMNS + 1 gaps.
	 */
	public static final int NUM_OF_COLUMNS = 3;
	/**
	 * Overwritten in initialView before any adapter is built, so 90 is only the value before that
	 * runs.
	 */
	private int columnWidth = 90;
	/**
	 * Category state: 0 butterfly, 2 animal prints, 4 glitter colour, 1 glitter diamond, 3
	 * paradise. setCategoryThumb moves forward with it and backCategory moves back with it, so any
	 * new category needs a new code in both methods.
	 */
	private int mode = 0;
	private LinearLayout lnlCategory ;
	private ImageView btnBack;
	private ImageView btnLike;
	private ImageView btnShare;
	private ListView lstThumbView;
	private ImageView btn_facebook;
	private ImageView today_wallpaper;
	private ScrollView scrollview;
	
	/**
	 * Every ImageObject URL is one of these prefixes plus a file name, joined as-is, so names that
	 * contain spaces stay unescaped in the URL.
	 */
	private String prefixThumb = "http://cdn.wallpapers.example/wallpapers/Thumb/";
	private String prefixOrginal = "http://cdn.wallpapers.example/wallpapers/Original/";
	
	/**
	 * Built when the activity object is constructed, so it handles messages on the main thread,
	 * where it may start activities.
	 */
	Handler mGridHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) 
		{
			switch(msg.what) 
			{
				case 0: {
					// A message with what 0 must carry an int "position" in its data bundle that
					// is a valid index into the current lstThumb; a stale or out-of-range index
					// throws from get.
					int position = msg.getData().getInt("position");					
					 Intent intent = new Intent(ThumbActivity.this, ImageActivity.class);
					 intent.putExtra("urlWallpaper", lstThumb.get(position).getDetailPath());
					 startActivity(intent);					
	    			
				}		
				break ;								
			}
		}
	};
	
	
	private LinearLayout lnlCategoryFooter;
	private DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private LayoutInflater mInflater;
	private View viewFooter;
	private LinearLayout btnFBCoverCategory;
	
	AdRequest adRequest;
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thumb);
		// Options shared by the grid and the today image: a stub while loading, a placeholder for
		// an empty URI, exact scaling, and caching both in memory and on disk.
		options = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.ic_empty)
        .showStubImage(R.drawable.clipping_picture)
        .imageScaleType(ImageScaleType.EXACTLY)
        .cacheOnDisc(true)
        .cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888)
        .build();
		
		scrollview = (ScrollView)findViewById(R.id.scrollview);
		scrollview.setHorizontalScrollBarEnabled(false);
		scrollview.setVerticalScrollBarEnabled(false);
		
		//ads view
			
		adRequest = new AdRequest.Builder()
		.build();
		
		// The banner is created in code and appended to mainlayout, so it appears below whatever
		// that layout already holds.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		LinearLayout layout = (LinearLayout) findViewById(R.id.mainlayout);
		layout.addView(adView);
		//request for ads
		adView.loadAd(adRequest);
		
		// Must run before the request below is sent, because parseJsonObject draws into
		// today_wallpaper, which initialView looks up.
		initialView();
		
		String url = "http://203.0.113.10/wallpaperapp/json.php?jkey=YOUR_API_KEY&action=select&table=imagelist&where=and%20status=%27Active%27&order_by=%20ORDER%20BY%20intId%20DESC%20LIMIT%201";
		// The response arrives through the callback; code is not used.
		APIHandler.Instance().GET(url, new APIHandler.RequestComplete() {
			@Override
			public void onRequestComplete(int code, final String response) {
				Log.w("response", "are" + response);
				
				// parseJsonObject touches views, so the work is posted to the UI thread whatever
				// thread the callback runs on.
				ThumbActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// All spaces are removed from the body before it is parsed.
						String parsingData = response.replaceAll(" ", "").trim();
						parseJsonObject(parsingData);						
					}
				});
				
			}
		});
		
		
		// The notice is shown only when the user is not yet marked in PersistentUser and
		// CheckEUuser says a hint is needed. Both dialog buttons call setLogin, so the check can
		// pass on later launches.
		boolean isUser = PersistentUser.isLogged(this);
		if(!isUser){
	      boolean needsCookieHint = CheckEUuser.showCookieHint(this);
	      if(needsCookieHint){
	       	showAlert(this);
	      }
	    }
	}
	
		
	/**
	 * Shows a borderless, untitled dialog that the user can close only with its two buttons, since
	 * back and outside taps are turned off.
	 */
	public void showAlert(Context context){
	 
	    final Dialog dialog = new Dialog(context);
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    dialog.setContentView(R.layout.alertmessage);
	    dialog.setCancelable(false);
	    dialog.setCanceledOnTouchOutside(false);
	 
	    Button  mleran_btn = (Button)dialog.findViewById(R.id.leran_btn);    
	    Button  ok_btn= (Button)dialog.findViewById(R.id.ok_btn);
	    ok_btn.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	PersistentUser.setLogin( context);
	        	dialog.dismiss();
	        }
	      });
	   mleran_btn .setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	PersistentUser.setLogin( context);
	        	// Marks the user first, then opens the privacy page in a browser and closes the
	        	// dialog.
	        	Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://wallpapers.example/Privacy-policy"));
	        	startActivity(browserIntent);
	        	dialog.dismiss();
	        }
	      });
	 
	    dialog.show();
	}

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover lifecycle calls made when adView was never set.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause so it stops while the activity is still fully
        // valid.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy releases the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    } 

	
	/**
	 * Looks up the views, wires every button, works out the column width and finally loads the
	 * first category. butterflyData comes last because it needs the views and columnWidth set
	 * here.
	 */
	private void initialView(){
		mInflater = LayoutInflater.from(this);
		
		// Inflated without a parent so it can be attached to the ListView as a footer. Tapping it
		// switches to the glitter diamond category.
		viewFooter = mInflater.inflate(R.layout.footter_thumb, null);	  
		
		btnFBCoverCategory = (LinearLayout)findViewById(R.id.btn_facebook_layout);
		btnFBCoverCategory.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ThumbActivity.this, FBCoverActivity.class);
				startActivity(intent);
			}
		});
		
		
		lnlCategoryFooter = (LinearLayout)viewFooter.findViewById(R.id.lnlCategoryFooter);
		lnlCategoryFooter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				glitterDiamondData();
				
			}
		});
		
		btnLike = (ImageView) findViewById(R.id.btnLike);
		btnLike.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 Intent intent = new Intent(ThumbActivity.this, LikeRateActivity.class);
				 startActivity(intent);
				
			}
		});
		btnShare = (ImageView)findViewById(R.id.btnShare);
		btnShare.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
				Intent share = new Intent(Intent.ACTION_SEND);
		 		share.setType("text/plain");
		 		share.putExtra(Intent.EXTRA_TEXT, url);
		 		startActivity(Intent.createChooser(share, "Share"));				
			}
		});
		
		btn_facebook = (ImageView) findViewById(R.id.btn_facebook);
		btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backCategory();
				
			}
		});
		
		// Start state for the first category: back hidden and the social-page button shown.
		// butterflyData sets these again.
		btnBack.setVisibility(View.GONE);
		btn_facebook.setVisibility(View.VISIBLE);
		btn_facebook.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// First tries the app-specific URI. If no app can handle it, startActivity throws
				// and the same page opens as a web URL.
				try{
					String url = "fb://page/100000000000000";
					Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(facebookAppIntent);
				}catch(Exception e){
					Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/100000000000000"));
					startActivity(intent);
				}
				
			}
		});		
		
		// The next-category banner. What a tap does depends on mode, through setCategoryThumb.
		lnlCategory = (LinearLayout)findViewById(R.id.btnNextCategory);
		lnlCategory.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				setCategoryThumb();				
			}
		});
		
		//today wallpaper
		today_wallpaper = (ImageView) findViewById(R.id.today_wallpaper);
		today_wallpaper.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				  Intent intent = new Intent(ThumbActivity.this, ImageActivity.class);
				  // Passes todayImage as it stands at click time. parseJsonObject sets it once the
				  // request completes.
				  intent.putExtra("urlWallpaper", todayImage);
				  startActivity(intent);
				
			}
		});
		
		// 8dp converted to pixels, used as the gap between and around the columns.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				8, getResources().getDisplayMetrics());
		// For example, a 1080px-wide screen at density 3 gives px = 24, so (1080 - 24 * 4) / 3 =
		// 984 / 3 = 328px per column.
		columnWidth = (int) ((getScreenWidth() - px * (NUM_OF_COLUMNS + 1)) / NUM_OF_COLUMNS);
		
		lstThumbView = (ListView)findViewById(R.id.lstThumb);
		// Row taps on the list itself only show the row index in a toast. Opening a wallpaper goes
		// through mGridHandler instead.
		lstThumbView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Toast.makeText(ThumbActivity.this, "" + position,
						Toast.LENGTH_LONG).show();
			}
		});
		butterflyData();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	}


	
	// today image
	private String todayImage = "";	
	/**
	 * Loads the today thumbnail into today_wallpaper and stores the matching full-size URL for its
	 * click handler. Both are built from fixed file names under the two prefixes. Any exception is
	 * logged and the view keeps its old image.
	 */
	public void parseJsonObject(String results) {
		
		try {
			String iphoneimage =prefixThumb+"today_new_wallpaper_Butterfly-moon-thumbnail.jpg";
			todayImage = prefixOrginal+"today_new_wallpaper_Butterfly-moon-wallpaper.jpg"; 
			
			 imageLoader.displayImage(iphoneimage, today_wallpaper, options);	
			
		} catch (Exception e) {
			Log.w("Ex", ""+ e.getMessage());
		}
  
		
	}
	
	/**
	 * Puts 19 fixed thumbnail and full-size pairs at the head of lstThumb. Both arrays are indexed
	 * by the same i, so they must stay the same length and in matching order.
	 */
	private void addTopImages(){
		
		String[] thumb = {"1.butterflyyellowwTHUMBNAIL.jpg",
				"2.Butterfly_fire_THUMBNAIL.jpg",		
				"3.NEW_Butterfly_waterfall_THUMBNAIL.jpg",
				"1.diamondcherryyellowbutterflythumbnail.jpg",
				"ButterfliesandRoses_0003x.jpg",
				"6.butterfly_cherry_water_thumbnail.jpg",
				"7.peace_butterfly_thumbnail.jpg",
				"2.forestfantasythumbnailblue.jpg",
				"9.pretty_butterfly_pattern_thumbnail.jpg",
				"10.fashion_idea_thumbnail.jpg",
				"1.Butterflyrosepinkpurplethumbnail.jpg",
				"2.Peacockwallpaperthumbnail.jpg",				
				"3.Butterflyfashioninpinkpurplerosethumbnail.jpg",
				"1.Autumnspringbutterflyfashionthumnail.jpg",
				"2.butterflywallpaperthumnail.jpg",
				"3.Butterflyfashionwallpaperspinkbluethumnail.jpg",
				"4.brownflowerthumnail.jpg",
				"5.paintsplashthumnail.jpg",
				"6.watercolorfashionthumnail.jpg"};
		String[] original = {"1.butterflyyellowwWALLPAPER.jpg",
				"2.bUTTERFLY_FIREWALLPAPER.jpg",     
				"3.Butterfly_waterfall_WALLPAPER.jpg",
				"1.diamondcherryyellowbutterflywallpaper.jpg",
				"ButterfliesandRoses_0003x.jpg",
				"6.Butterfly_cherry_water_wallpaper.jpg",
				"7.peace_butterfly_wallpaper.jpg",
				"2.forestfantasywallpaperlblue.jpg",
				"9.pretty_butterfly_pattern_wallpaper.jpg",
				"10.fashionidea_wallpaper.jpg",
				"1.Butterflyrosepinkpurplewallpaper.jpg",
				"2.Peacockbutterflywallpaper.jpg",
				"3.Butterflyfashioninpinkpurplerosewallpaper.jpg",
				"1.Autumnspringbutterflyfashionwallpaper.jpg",
				"2.bluebutterflywallpaper.jpg",
				"3.Butterflyfashionwallpaperspinkbluewallpaper.jpg",
				"4.brownflowerwallpaper.jpg",
				"5.PAINTsplashwallpaper.jpg",
				"6.Waterolorfashionwallpaper.jpg"};
		// inserted at the front in reverse, so the list keeps the array order
		for (int i = thumb.length - 1; i >= 0; i--) {
			String urlThumb = prefixThumb + thumb[i];
			String urlOriginal = prefixOrginal + original[i];
			
			ImageObject io = new ImageObject(urlThumb,  urlOriginal,"", "");
			lstThumb.add(0,io);
			
		}
	}
	
	/**
	 * Builds lstThumb for one category in a fixed order: the fixed entries from setmoreData, then
	 * one entry per VideoInfoTB row, then setBottomData's entries. For butterfly.s3db that is 19
	 * top images, then 45 fixed ones, then the rows, then 16 bottom ones.
	 */
	private void getDatabase(String nameDB) {
		lstThumb = new ArrayList<ImageObject>();
		// Called outside the try, so the fixed entries remain even when opening or querying the
		// database fails. In that case the bottom entries are skipped.
		setmoreData(nameDB);
		try{
			DataBaseHelper db = new DataBaseHelper(this, nameDB);
			db.opendatabase();			
			SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
			// The constant 0 is aliased to _id. Column 1 holds the thumbnail file name and column
			// 2 the full-size file name, which the loop reads by index.
			String[] sqlSelect = { "0 _id", "videoURLThubnail",
					"videoURLVideo", "isDownload", "name" };
			String sqlTables = "VideoInfoTB";
			qb.setTables(sqlTables);
			Cursor cursorWord = qb.query(db.myDataBase, sqlSelect, null, null,
					null, null, null);
			// On an empty table the cursor is already after the last row, so the loop adds
			// nothing.
			cursorWord.moveToFirst();
			while (!cursorWord.isAfterLast()) {
				cursorWord.getInt(0);
				
				
				String urlThumb = prefixThumb + cursorWord.getString(1);
				String urlOriginal = prefixOrginal + cursorWord.getString(2);
		
				ImageObject io = new ImageObject(urlThumb,urlOriginal, "", "");
	
				lstThumb.add(io);
				
				cursorWord.moveToNext();
			}
			
			// Appended only after every database row, so for butterfly.s3db these always end the
			// list.
			setBottomData(nameDB);
			cursorWord.close();
			db.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the hard-coded pairs for the named database file. An unknown name adds nothing, and so
	 * does a matching name that differs only in case, since equals is case-sensitive. The counts
	 * are 16 for animal prints, 6 for glitter diamond, 10 for paradise, 9 for glitter colour, and
	 * 19 + 45 for butterfly.
	 */
	private void setmoreData(String name){
		if(name.equals("animalprints.s3db")){
			String[] thumb = {"cat_fashion_thumbnail.jpg",
					"2.Beautiful-hearts-thumbnail.jpg",
					"3.pink-punk-thumbnail.jpg",
					"4.Lollipop-thumbnail.jpg",
					"1.blue-fashion-face-thubnail.jpg",
					"2.Pink-Fashion-face-thubnail.jpg",
					"3.Yellow-Fashion-face-thubnail.jpg",
					"4.Dolphin-thumbnail.jpg",
					"1.Lillybaththubnail.jpg",
					"2.lillysunglassesthubnail.jpg",
					"3.lillyshopthubnail.jpg",
					"BaroqueBeauty thumbnail.jpg",
					"pink polkedot thumbnail.jpg",
					"Rockabilly-Cherry thumbnail.jpg",
					"Cherry-Night thumbnail.jpg",
					"SacredHeart thumbnail.jpg"};
			
			String[] orginal = {"cat_fashion_wallpaper.jpg",
					"2.Beautiful-hearts-wallpaper.jpg",
					"3.pink-punk-wallpaper.jpg",
					"4.Lollipop-Wallpaper.jpg",
					"1.Blue-fashion-face-wallpaper.jpg",
					"2.Pink-fashion-face-wallpaper.jpg",
					"3.Yellow-fashion-face-wallpaper.jpg",
					"4.Dolphin-wallpaper.jpg",
					"1.Lillybathwallpaper.jpg",
					"2.lillysunglasseswallpaper.jpg",
					"3.lillyshopwallpaper.jpg",
					"BaroqueBeauty wallpaper.jpg",
					"pink polkedot wallpaper.jpg",
					"Rockabilly-Cherry wallpaper.jpg",
					"Cherry-Night wallpaper.jpg",
					"SacredHeart wallpaper.jpg"};
			// Uses thumb.length for both arrays, so a shorter orginal array would throw
			// ArrayIndexOutOfBoundsException.
			for (int i = 0; i < thumb.length; i++) {
				lstThumb.add(new ImageObject(prefixThumb + thumb[i], prefixOrginal
						+ orginal[i], "", ""));

			}
		}else if(name.equals("gilterdiamon.s3db")){
			String[] thumb = {"1.pink-blue-hearts-thubnail.jpg",
		    		"2.cupcake-pink-thubnail.jpg",
					"3.big-pink-heart-thubnail.jpg",
					"DirtyMoney thumbnails.jpg",
					"FaithLoveHope thumbnail.jpg",
					"RetroRomance thumbnail.jpg"};
			
			String[] orginal = {"1.Pink-blue-hearts wallpaper.jpg",
		    		"2.Cupcake-pink-wallpaper.jpg",
					"3.BIG-pink-heart-wallpaper.jpg",
					"DirtyMoney wallpaper.jpg",
					"FaithLoveHope wallpaper.jpg",
					"RetroRomance  wallpaper.jpg"};
			for (int i = 0; i < thumb.length; i++) {
				lstThumb.add(new ImageObject(prefixThumb + thumb[i], prefixOrginal
						+ orginal[i], "", ""));

			}
		}
		else if(name.equals("paradise.s3db")){
			String[] thumb = {"1.white-blue-butterfly-thumbnail.jpg",
		    		"Spiralflower-thubnail.jpg",
		    		"3.daisy-thumbnail.jpg",
		    		"1.Lilly1thumbnail.jpg",
		    		"2.lillywalkdogthubnail.jpg",
		    		"3.lillygardenthumbnail.jpg",
		    		"4.lillymuffinthubnail.jpg",
		    		"BohoBeauty thumbnail.jpg",
		    		"BohoFashion thumbnail.jpg",
		    		"Rockabilly-Tatoo thumbnail.jpg"};
			
			String[] orginal = {"1.White-blue-butterfly-wallpaper.jpg",
		    		"2.spiralflower-wallpaper.jpg",
		    		"3.daisy-wallpaper.jpg",
		    		"1.Lillybakewallpaper.jpg",
		    		"2.lillywalkdogwallpaper.jpg",
		    		"3.Lillygardenwallpaper.jpg",
		    		"4.LILLYmuffinwallpaper.jpg",
		    		"BohoBeauty wallpaper.jpg",
		    		"BohoFashion wallpapers.jpg",
		    		"Rockabilly-wallpaper.jpg"};
			for (int i = 0; i < thumb.length; i++) {
				lstThumb.add(new ImageObject(prefixThumb + thumb[i], prefixOrginal
						+ orginal[i], "", ""));

			}
		}
		else if(name.equals("giltercolor.s3db")){
			String[] thumb = {"1.colorswirl-bright-thubnail.jpg",
		    		"2.colourful-flower-thubnail.jpg",
		    		"3.dot-color-thubnail.jpg",
		    		"dark Purple-PolkaDotsthumbnail.jpg",
		    		"GLITTERSKULLTHUMBNAIL.jpg",
		    		"Light Pink-PolkaDotsthumbnail.jpg",
		    		"Purple-PolkaDots thumbnail.jpg",
		    		"Red-PolkaDots thumbnail.jpg",
		    		"Yellow-PolkaDots thumbnail.jpg"};
			
			String[] orginal = {"1.Colorswirl-bright-wallpaper.jpg",
		    		"2.colourful-flowers-wallpapers.jpg",
		    		"3.dot-color-wallpapers.jpg",
		    		 "dark Purple-PolkaDots wallpaper.jpg",
		    		 "GLITTERSKULLWALLPAPER.jpg",
		    		 "Light Pink-PolkaDots wallpaper.jpg",
		    		 "Purple-PolkaDots wallpaper.jpg",
		    		 "Red-PolkaDotswallpaper.jpg",
		    		 "Yellow-PolkaDots wallpaper.jpg"};
			for (int i = 0; i < thumb.length; i++) {
				lstThumb.add(new ImageObject(prefixThumb + thumb[i], prefixOrginal
						+ orginal[i], "", ""));

			}
		}else if(name.equals("butterfly.s3db")){
			String[] thumb = {"1.blueswirlbutterflythumbnail.jpg",
		    		"2.winterpinkbutterflythumbnail.jpg",
					"3.beautiful fire thumbnail.jpg",
		    		"4.waterscenethumbnail.jpg",
		    		"5.Grundgebutterflypinkthumbnail.jpg",
		    		"1.beautiful-Pink-butterfly-sky-thumbnail.jpg",
		    		"2.butterfly-silk-heart-thumbnail.jpg",
		    		"1.Thumbnailwallpaper.jpg",
		    		"1.Spacebutthumnal.jpg",
		    		"2.Rombutthumbnail.jpg",
		    		"3.Bluebutthumnail.jpg",
		    		"4.Minibutthumb.jpg",
		    		"5.splatbutterflythumbnail.jpg",
		    		"6.Sunnyspacethumbnail.jpg",
		    		"1.Multiflowerpinkthumbnail.jpg",
		    		"2.bluenightythumbnail.jpg",
		    		"3.pinkflockthumbnail.jpg",
		    		"4.swirlpurplethumbnail.jpg",
		    		"5.heartsthatpinkTHUMBnail.jpg",
		    		"1.Pretty group of flowers thumbnail.jpg",
		    		"2.mosaicclassicstylethumbnail.jpg",
		    		"3.prettyblueclassicthumbnail.jpg",
		    		"4.Neonstarcutebutterflythumbnail.jpg",
		    		"1.watercolor-pink-blue-thub.jpg",
		    		"2.Purple-dream-like-thumbna.jpg",
		    		"3.SwirlButterfly-thumbnail.jpg",
		    		"4.MIX-COLOUR-THUBNAIL.jpg",
		    		"5.Splat-pink-thumbnail.jpg",
		    		"1.Brazil-butterfly-thumbnail.jpg",
		    		"2.watercolor-blue-white-thumbnail.jpg",
		    		"3.neon-flower-idea-thumbnail.jpg",
		    		"4.Collage-butterflies-thubnail.jpg",
		    		"5.Purple -butterflies-with-circle-thumbnail.jpg",
		    		"1.brown-butterfly-thumbnail.jpg",
		    		"2.neon-pink-blue-thubnail.jpg",
		    		"3.watercolor-butterfly-thumbnail.jpg",
		    		"4.Pink-cloud-cherry-thubnail.jpg",
		    		"5.lilly-twig-thubnail.jpg",
		    		"6.Neon-grass-thubnail.jpg",
		    		"1.newneon+thumbnail.jpg",
		    		"2.CHERRYBLOSSOM+thumbnail.jpg",
		    		"3.NeonCherryThumbnail.jpg",
		    		"4.newflowerthumbnail.jpg",
		    		"2.pinklovebutterflythumbnaile.jpg",
		    		"3.Gothic rosethumbnail.jpg"};
			
			String[] orginal = {"1.blueswirlbutterflywallpaper.jpg",
		    		"2.winterpinkbutterfly-wallpaper.jpg",
					"3.beautifulfire wallpaper.jpg", 
		    		"4.waterscenewallpaper.jpg",
		    		"5.Grundgebutterflypinkwallpaper.jpg",
		    		"1.beautiful-Pink-butterfly-sky-wallpaper.jpg",
		    		"2.butterfly-silk-heart-wallpaper.jpg",
		    		"1.moonwallpaper.jpg",
		    		"1.SpacebuttWallpapermed.jpg",
		    		"2.Rombuttwallpaper.jpg",
		    		"3.bluebuttwallpaper.jpg", 
		    		"4.mnibuttwallpaper.jpg",
		    		"5.Splatbutterflywallpaper.jpg", 
		    		"6.Sunnyspacewallpaper.jpg",
		    		"1.Multiflowerpinkwallpaper.jpg", 
		    		"2.bluenightywallpaper.jpg",
		    		"3.pinkflockwallpaper.jpg",
		    		"4.swirlpurplewallpaper.jpg",
		    		"5.heartsthatpinkwallpaper.jpg",
		    		"1.Pretty group of flowers wallpaper.jpg",
		    		"2.mosaicclassicstylewallpaper.jpg", 
		    		"3.prettyblueclassicwallpaper.jpg",
		    		"4.Neonstarcutebutterflywallpaper.jpg",
		    		"1.watercolor-pink-blue-wall.jpg",
		    		"2.Purple-dream-like-wallpaper.jpg",
		    		"3.SwirlButterflywallpaper.jpg",
		    		"4.MIX-COLOUR-WALLPAPER.jpg",
		    		"5.Splat-pink-wallpaper.jpg",
		    		"1.Brazil-butterfly-Wallpaper.jpg",
		    		"2.watercolor-blue-white-wallpaper.jpg",
		    		"3.Neon-flower-idea-wallpaper.jpg",
		    		"4.Collage-butterflies-wallpaper.jpg",
		    		"5.PURPLE-BUTTERFLIES-with-circle-wallpaper.jpg",
		    		"1.Brown-Butterfly-Fashion-flower-wallpaper.jpg",
		    		"2.Neon-pink-blue-butterfly wallpaper.jpg",
		    		"3.Watercolor-butterfly-wallpaper.jpg",
		    		"4.Pink-cloud-cherry-wallpaper.jpg",
		    		"5.lilly-twig-wallpaper.jpg",
		    		"6.Neon-grass-wallpaper.jpg",
		    		"1.newneon wallpaper.jpg",
		    		"2.CHERRYBLOSSOM wallpaper.jpg",
		    		"3.NeonCherry wallpaper.jpg",
					"4.newflowerwallpaper.jpg",
					"2.PINKLOVEBUTTERFLYwallpaper.jpg",
					"3.GOTHIC ROSEFINALwallpaper.jpg"};	
			// lstThumb is still empty here, so the 19 top images take indexes 0 to 18 and the 45
			// below follow from index 19.
			addTopImages();
			
			for (int i = 0; i < thumb.length; i++) {
				lstThumb.add(new ImageObject(prefixThumb + thumb[i], prefixOrginal
						+ orginal[i], "", ""));
			}
			
		}
	}
	/**
	 * Only butterfly.s3db has trailing entries: 16 pairs appended after the database rows.
	 */
	private void setBottomData(String name){
		if(name.equals("butterfly.s3db")){
			String[] thumb = {"1.Lagoonbutterflythumbnail.jpg",
					"2.Zazbutterflythumbnail.jpg",
					"3.Whitybutterflythumbnail.jpg",
					"4.Favcolbutterflythumbnail.jpg",
					"5.usatimethumbnail.jpg",
					"6.rainbutthumbnail.jpg",
					"1.bottompink-THUMBNAIL.jpg",
					"2.bottompurpl-THUMBNAIL.jpg",
					"3.BOTTOMTURK-THUMBNAIL.jpg",
					"4.BOTTOMLOVE-THUMBNAIL.jpg",
					"5.BOTTOM PHYCO-THUMBNAIL.jpg",
					"Rockabilly-Swallow thumbnail.jpg",
					"RoseGarden thumbnail.jpg",							
		    		"4.Christmas_reindeer_thumbnail.jpg",
		    		"5.purple_snowflake_thumbnail.jpg",
		    		"8.snow_blue_butterfly_thumbnail.jpg"};
			
			String[] orginal = {"1.Lagoonbutterflywallpaper.jpg",
					"2.Zazbutterflywallpaper.jpg",
					"3.Whitybutterflywallpaper.jpg",
					"4.Favcolbutterflywallpaper.jpg",
					"5.usatimewallpaper.jpg",
					"6.rainbutwallpaper.jpg",
					"1.bottompink-wallpaper.jpg",
					"2.BOTTOMPURPLE-WALLPAPER.jpg",
					"3.bOTTOMTURK-WALLPAPER.jpg",
					"4.bOTTOMLOVE-WALLPAPER.jpg",
					"5.bOTTOMPHYCO-WALLPAPER.jpg",
					"Rockabilly-Swallow wallpaper.jpg",
					"RoseGarden wallpaper.jpg",							
					"4.Christmas_reindeer_wallpaper.jpg",
					"5.purple_snowflake_wallpaper.jpg",
					"8.Snow_blue_butterfly_wallpaper.jpg"};
			
			for (int i = 0; i < thumb.length; i++) {
				lstThumb.add(new ImageObject(prefixThumb + thumb[i], prefixOrginal
						+ orginal[i], "", ""));
			}
		}
	}
	
	/**
	 * Returns the width in pixels of the default display, which the column width is based on.
	 */
	public int getScreenWidth() {
		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point point = new Point();
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) { // Older device
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point.x;
	}
	
	
	/**
	 * Forward step of the category cycle. Mode 0 goes to animal prints, 2 to glitter colour and 1
	 * to paradise; modes 3 and 4 open the social page in a browser instead of switching. Each
	 * called method sets the next mode itself.
	 */
	private void setCategoryThumb(){
		
		if(mode == 0){
			animalPrintData();
		}
		else if(mode == 2){
			
			glitterSparkleData();
		}
		else if(mode == 1){
			paradiseData();
		}else if(mode == 3){
			intentViewToBrowser("https://www.facebook.com/examplewallpapers");
		}else if(mode == 4){
			intentViewToBrowser("https://www.facebook.com/examplewallpapers");
		}
		
	}
	
	private void intentViewToBrowser(String url){
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
    	startActivity(browserIntent);
	}
	
	
	
	
	/**
	 * Shows the first category, which is the only one with the footer, and resets the header
	 * buttons to their start state. Both onCreate and backCategory call it.
	 */
	private void butterflyData(){	
		getDatabase("butterfly.s3db");
		
		// The footer is attached before setAdapter because older platform versions reject footers
		// added after an adapter. The other categories remove it, so coming back here adds it once
		// again.
		lstThumbView.addFooterView(viewFooter);
		lstThumbView.setAdapter(new GridPhotoAdapter(ThumbActivity.this, lstThumb,
				columnWidth, mGridHandler));
		lnlCategory.setVisibility(View.VISIBLE);
		lnlCategory.setBackgroundResource(R.drawable.newanimalprintbanner);
		btnBack.setVisibility(View.GONE);
		btn_facebook.setVisibility(View.VISIBLE);
		mode = 0;
		btnFBCoverCategory.setVisibility(View.GONE);
		// The list sits inside a ScrollView, so its height is set to the full height of its rows.
		// Otherwise only part of it would be visible.
		setListViewHeightBasedOnChildren(lstThumbView);
		// Posted so the scroll happens after the new height has been laid out, bringing the user
		// back to the top.
		scrollview.post(new Runnable() {   
            public void run() {   
            	scrollview.scrollTo(0, 0);  
            }   
        });
	}
	
	/**
	 * Animal prints: back returns to butterfly and next leads to glitter colour. The social-page
	 * button is hidden and the cover-category button shown.
	 */
	private void animalPrintData(){
		getDatabase("animalprints.s3db");
		lstThumbView.setAdapter(new GridPhotoAdapter(ThumbActivity.this, lstThumb,
				columnWidth, mGridHandler));
		// Unlike butterflyData, the adapter is set before the footer is removed. Removing a footer
		// that is not attached does nothing.
		lstThumbView.removeFooterView(viewFooter);
		setListViewHeightBasedOnChildren(lstThumbView);
		
		lnlCategory.setBackgroundResource(R.drawable.newglittersparklebanner);
		lnlCategory.setVisibility(View.VISIBLE);
		btnBack.setVisibility(View.VISIBLE);
		btn_facebook.setVisibility(View.GONE);	
		btnFBCoverCategory.setVisibility(View.VISIBLE);
		mode = 2;
		scrollview.post(new Runnable() {   
            public void run() {   
            	scrollview.scrollTo(0, 0);  
            }   
        });
	}
	
	/**
	 * Glitter colour: back returns to animal prints, and with mode 4 the next banner opens the
	 * page in a browser.
	 */
	private void glitterSparkleData(){
		getDatabase("giltercolor.s3db");
		lstThumbView.setAdapter(new GridPhotoAdapter(ThumbActivity.this, lstThumb,
				columnWidth, mGridHandler));
		lstThumbView.removeFooterView(viewFooter);
		setListViewHeightBasedOnChildren(lstThumbView);
		
		lnlCategory.setBackgroundResource(R.drawable.likeusfacebook);
		lnlCategory.setVisibility(View.VISIBLE);
		btnFBCoverCategory.setVisibility(View.VISIBLE);
	
		btnBack.setVisibility(View.VISIBLE);
		btn_facebook.setVisibility(View.GONE);
		mode = 4;
		scrollview.post(new Runnable() {   
            public void run() {   
            	scrollview.scrollTo(0, 0);  
            }   
        });
	}
	/**
	 * Glitter diamond, reached from the butterfly footer: back returns to butterfly and next leads
	 * to paradise.
	 */
	private void glitterDiamondData(){
		getDatabase("gilterdiamon.s3db");
		lstThumbView.setAdapter(new GridPhotoAdapter(ThumbActivity.this, lstThumb,
				columnWidth, mGridHandler));
		lstThumbView.removeFooterView(viewFooter);
		setListViewHeightBasedOnChildren(lstThumbView);
		
		lnlCategory.setBackgroundResource(R.drawable.newdreamparadisebanner);
		lnlCategory.setVisibility(View.VISIBLE);
		btnBack.setVisibility(View.VISIBLE);
		btnFBCoverCategory.setVisibility(View.VISIBLE);
		btn_facebook.setVisibility(View.GONE);
		mode = 1;
		scrollview.post(new Runnable() {   
            public void run() {   
            	scrollview.scrollTo(0, 0);  
            }   
        });
	}
	/**
	 * Paradise: back returns to glitter diamond, and with mode 3 the next banner opens the page in
	 * a browser.
	 */
	private void paradiseData(){
		getDatabase("paradise.s3db");
		lstThumbView.setAdapter(new GridPhotoAdapter(ThumbActivity.this, lstThumb,
				columnWidth, mGridHandler));
		lstThumbView.removeFooterView(viewFooter);
		setListViewHeightBasedOnChildren(lstThumbView);
		
		lnlCategory.setBackgroundResource(R.drawable.likeusfacebook);
		lnlCategory.setVisibility(View.VISIBLE);
		btn_facebook.setVisibility(View.GONE);		
		btnBack.setVisibility(View.VISIBLE);
		btnFBCoverCategory.setVisibility(View.VISIBLE);
		mode = 3;
		scrollview.post(new Runnable() {   
            public void run() {   
            	scrollview.scrollTo(0, 0);  
            }   
        });
		
	}
	
	/**
	 * Adds up the measured height of every row the adapter yields, plus one divider between each
	 * pair of rows, and fixes the ListView to that height. With a footer attached, the adapter
	 * returned wraps both the rows and the footer, so the footer counts too.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
	    ListAdapter listAdapter = listView.getAdapter();
	    if (listAdapter == null) {
	        // pre-condition
	        return;
	    }

	    // Rows may be at most as wide as the list's current width, which is 0 until the list has
	    // been laid out.
	    int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
	    int totalHeight = 0;
	    View view = null;
	    for (int i = 0; i < listAdapter.getCount(); i++) {
	        // The previous row is passed back as the convertView, so an adapter that reuses views
	        // measures each row in one recycled view.
	        view = listAdapter.getView(i, view, listView);
	        if (i == 0) {
	            view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
	        }
	        view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
	        totalHeight += view.getMeasuredHeight();
	    }
	    ViewGroup.LayoutParams params = listView.getLayoutParams();
	    // For example, 4 rows of 300px with a 2px divider give 1200 + 2 * 3 = 1206px.
	    params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
	    listView.setLayoutParams(params);
	    listView.requestLayout();
	}
	
	
	
	/**
	 * Switches the header buttons to their inner-category state (back shown, social and cover
	 * buttons hidden) without loading any data.
	 */
	private void viewNewsData(){
		btn_facebook.setVisibility(View.GONE);
		
		btnBack.setVisibility(View.VISIBLE);
		btnFBCoverCategory.setVisibility(View.GONE);
	}
	
	/**
	 * Back step of the category cycle: 2 and 1 go to butterfly, 4 goes to animal prints and 3 goes
	 * to glitter diamond. Mode 0 does nothing, and back is hidden in that mode.
	 */
	private void backCategory(){
		if(mode == 2){
			butterflyData();
		}else if(mode == 4){
			animalPrintData();
		}
		else if(mode == 1){
			butterflyData();
		}else if(mode == 3){
			glitterDiamondData();
		}
		
	}
	/**
	 * Returns true exactly when the system reports an active network entry.
	 */
	private Boolean isNetworkConnected() {
		   ConnectivityManager cm =
		        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);		 
		   NetworkInfo ni = cm.getActiveNetworkInfo();
		   if (ni == null) {
		    // There are no active networks.
		    return false;
		   } else
		    return true;
	}
	
}
