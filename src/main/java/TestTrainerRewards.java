public class TestTrainerRewards {

	public static void main(String[] args) {
		for (int i=-15; i<40; i++) {
			long teamLvlDiff = i;
			// Below zero the chance is negative and coins never drop; from 16 up they always do.
			double coinsProb = ((float) teamLvlDiff/16);
			boolean rewCoins = Math.random() < coinsProb;
			
			long temp = 35L-teamLvlDiff;
			if (temp<0) // clamp to the range 0..34
				temp = 0;
			else if (temp>34)
				temp = 34;
			// Diff 1 gives temp 34, so 10 to 20 coins; diff 35 or more gives exactly 1.
			int minCoins = Math.round((temp*9/34F)+1); // from 1 to 10
			int maxCoins = Math.round((temp*19/34F)+1); // from 1 to 20
			int numCoins = minCoins + (int)(Math.random() * ((maxCoins - minCoins) + 1)); // random between min and max
			
			temp = 6L-teamLvlDiff;
			if (temp<0) // clamp to the range 0..11
				temp = 0;
			else if (temp>11)
				temp = 11;
			int minCatch = 1;
			// Diff -5 or less gives temp 11, so up to 3 balls.
			int maxCatch = Math.round((temp*2/11F)+1); // from 1 to 3
			int numCatch = minCatch + (int)(Math.random() * ((maxCatch - minCatch) + 1)); // random between min and max
	
			System.out.println("Diff " + teamLvlDiff + " - " + coinsProb + " " + rewCoins + " coins " + minCoins + "/" + maxCoins + " " + numCoins + " balls " + minCatch + "/" + maxCatch + " " + numCatch);
		}
	}

}
