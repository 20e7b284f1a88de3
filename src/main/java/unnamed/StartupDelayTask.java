/*
 * Runnable that stores a start time on the window, polls every millisecond until 1500 ms have
 * passed, then closes the splash. An exception during the wait skips closeSplash.
 */
package unnamed;

import java.util.Objects;

final class StartupDelayTask implements Runnable{
	private StartupWindow window;
	StartupDelayTask(StartupWindow window){
		Objects.requireNonNull(window);
		this.window=window;
	}	
	public final void run(){	
		try{
			window.startTime=System.currentTimeMillis();
			while(System.currentTimeMillis()-window.startTime<1500L){
				Thread.sleep(1);
			}
			window.closeSplash();
		}catch (Exception ex){
		}
	}
}
