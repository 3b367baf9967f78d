/**
 * Game's constructor creates one into the static Game.fp; nothing else uses it, so it has no member.
 */
public class FP {
}
