package com.calremex.install4j;

import com.install4j.api.context.InstallerContext;

import java.util.Arrays;
import java.util.List;

/**
 * Walks a fixed order of screens, such as the offer screens, by screen id.
 */
public class ScreenNavigator {

	private final InstallerContext	context;

	private final List<String>		order;

	public
	ScreenNavigator(
		InstallerContext	context,
		String...			screen_ids )
	{
		this.context	= context;
		this.order		= Arrays.asList( screen_ids );
	}

	/**
	 * Goes to the screen after the given one in this order; after the last one (or an id not in
	 * the order) the wizard moves one screen on.
	 */
	public void
	moveToNextScreenInCustomOrderFrom(
		String	screen_id )
	{
		int next = order.indexOf( screen_id ) + 1;

		if ( next > 0 && next < order.size()){

			context.gotoScreen( context.getScreenById( order.get( next )));

		}else{

			context.goForward( 1, true, true );
		}
	}
}
