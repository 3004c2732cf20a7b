/*
 * Game phases in order, each with a numeric code; setStatus makes a phase the current one.
 */
package smain;

public enum GameManager {
	
	LOBBY(0),SCHUTZ(1),GAME(2),RESTART(3);
	
	int i;
	GameManager(int i){
		this.i = i;
	}
	public int getStatus(){
	return i;	
	}
	
	public void setStatus(){
	SuperJumpMain.status = this;	
	}
}
