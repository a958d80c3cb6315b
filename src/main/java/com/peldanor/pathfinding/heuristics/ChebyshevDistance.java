/*
 * Heuristic for the A* search over Node objects. The private helper takes the larger of the two
 * absolute axis differences.
 */
package com.peldanor.pathfinding.heuristics;

import com.badlogic.gdx.ai.pfa.Heuristic;
import com.peldanor.pathfinding.impl.Node;

public class ChebyshevDistance implements Heuristic<Node> {

    /**
     * Example: dx 3 and dy 4 give 4.
     */
    private float estimate(float dx, float dy) {
        return Math.max(Math.abs(dx), Math.abs(dy));
    }

    @Override
    public float estimate(Node node, Node endNode) {
        return 0;
    }
}
