/*
 * Holds an ordered list of heroes for one game. Heroes are added in bulk and looked up by exact
 * name, which returns the first match or null.
 */
package com.peldanor.core.party;

import com.peldanor.core.heroes.hero.impl.Hero;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Party {

    private Hero tempHero;
    private List<Hero> partyOfHeroes;

    public Party(){
        partyOfHeroes = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so calling it twice keeps both lists, duplicates included.
     */
    public void setHeroes(List<Hero> heroes){
        partyOfHeroes.addAll(heroes);
    }

    public List<Hero> getHeroes(){
        return partyOfHeroes;
    }

    public Hero getHero(String name){
        if(name != null){
            List<Hero> heroes = partyOfHeroes.stream().filter(hero -> hero.getName().equals(name)).collect(Collectors.toList());
            if(!heroes.isEmpty()){
                return heroes.get(0);
            }
        }
        return null;
    }
}
