package com.peldanor.pathfinding.heuristics;

import com.badlogic.gdx.ai.pfa.Heuristic;
import com.peldanor.pathfinding.impl.Node;

public class ManhattanDistance implements Heuristic<Node> {

    /** Estimates the cost to reach an end node from current node by calculating the "Manhattan Distance"
     * @return the estimated cost
     */
    public float estimate(float dx, float dy) {
        // Expects non-negative dx and dy, since negative values lower the sum. Example: dx 3 and
        // dy 4 give 7.
        return dx + dy;
    }

    @Override
    public float estimate(Node node, Node endNode) {
        return 0;
    }
}
