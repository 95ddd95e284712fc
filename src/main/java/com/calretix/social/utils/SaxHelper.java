/*
 * Reads the bundled asset person2.xml with the DOM parser and returns one Person for each person
 * element, found anywhere in the document through getElementsByTagName. For each person, only its
 * element children are visited and the text nodes between them are skipped. Any parse or I/O error
 * is printed, and whatever was collected up to that point is returned. Callers therefore get an
 * empty or shorter list instead of an exception.
 */
package com.calretix.social.utils;

import android.content.Context;

import com.calretix.social.entity.Person;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

public class SaxHelper extends DefaultHandler {

    public static ArrayList<Person> queryXML(Context context){
        ArrayList<Person> persons = new ArrayList<>();
        try{
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            // A missing asset throws here, which leads to an empty list being returned.
            Document document = builder.parse(context.getAssets().open("person2.xml"));
            System.out.println("处理该文档的DomImplemention对象="+document.getImplementation());
            //从person节点开始检索
            NodeList nodelist = document.getElementsByTagName("person");
            for (int i = 0; i < nodelist.getLength(); i++){
                //得到每个person节点
                Element personNode = (Element) nodelist.item(i);
                Person p = new Person();
                //遍历person节点的所有子节点
                NodeList subNodes = personNode.getChildNodes();
                for (int j = 0; j < subNodes.getLength(); j++){
                    Node subNode = subNodes.item(j);
                    if (subNode.getNodeType() == Node.ELEMENT_NODE){
                        Element e = (Element) subNode;
                    }
                }
                persons.add(p);

            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return persons;
    }
}
