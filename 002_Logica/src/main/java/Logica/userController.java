/*
 * Generates random sample proponent users, keeps them in memory by nick, and helps Swing
 * components show user lists and images. ranUser draws field values from fixed string pools
 * through the ranValue overloads. It downloads one remote picture into ./temporal with saveImage
 * and reads its bytes, then tries up to ten nicks that sys does not already know, storing the
 * result in userAutos for getUser and listUser. The image helpers turn URLs, local paths or byte
 * arrays into 200x200 icons and report outcomes as Enum_Respuesta values. sys must be supplied
 * through the constructor before listarUsuario or ranUser are called.
 */
package Logica;

import Logica.datatype.DtProponente;
import Logica.datatype.Enum_Respuesta;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class userController {

    /**
     * System facade used to list proponents and collaborators and to check whether a nick is
     * taken; listarUsuario and ranUser call it without a null check, so it must be non-null.
     */
    public ISistema sys=null;
    
    public int numeroFondo =0;
    /**
     * Users produced by ranUser, keyed by nick; a later user with the same nick replaces the
     * earlier entry, since put overwrites.
     */
    Map<String, DtProponente> userAutos = new HashMap<String, DtProponente>();
    
    public userController(ISistema sistema){
        sys = sistema;
    }
    
    /**
     * Looks up a generated user by nick; returns null for any nick ranUser never stored, so users
     * known only to sys are not found here.
     */
    public DtProponente getUser(String args){
        return userAutos.get(args);
    }
    
    
    /**
     * Refills the combo box: existing items are removed, "Default" always comes first, then every
     * stored nick follows in the map's iteration order, which HashMap does not define.
     */
    public void listUser(JComboBox camp){
      
        camp.removeAllItems();
        camp.addItem("Default");
     
        Iterator it = userAutos.keySet().iterator();
        while(it.hasNext()){
            String key = (String)it.next();
           
            camp.addItem(key);
            
        
        }
        
        
    }
    
        
    
    /**
     * Pools of sample values that ranUser draws from independently, so the name, surname and email
     * of one user need not match each other.
     */
    String[] nombres = {"Mauro","Seva","Leandro","Maximiliano","Lucas","Mariano","Marcelo","Maia","Lucia","Mariana","Florencia","Micaela","Andrea","Agustina","Gimena"};
    String[] apellidos = {"Perez","Piston","Alayon","Antel","Bazques","Mendes"};
    /**
     * Only seven nicks exist here, so once sys knows all seven, ranUser can no longer produce a
     * user.
     */
    String[] nick = {"usuarioUno","usuarioDos","usuarioTres","usuarioCuatro","usuarioCinco","usuarioSeis","usuarioSiete"};
    
    String[] email = {"usuario1@correo.example","usuario2@correo.example","usuario3@correo.example","usuario4@correo.example","usuario5@correo.example","usuario6@correo.example","usuario7@correo.example","usuario8@correo.example","usuario9@correo.example"};
    String[] link = {"https://www.adslzone.net/sdfADSsaAS254DDASfasfwg/","https://stackoverflow.com/dad53dA1d53dA1DsDss4sa","https://stackoverflow.com/d53dA1Dsd53dA1Ds","https://www.youtube.com/A54AsdsadSD3as","https://drive.google.com/asdsA65dD4sd53dA1DsdFW35A","https://www.youtube.com/A54AsdsadSD3as"};
    String[] direccion = {"calle uno 101","calle dos 202","calle tres 303","calle cuatro 404","calle cinco 505","calle seis 606","calle siete 707"};
    /**
     * Remote pictures; ranValue() with no arguments downloads one of them at random.
     */
    String[] img = {
        "https://i.pinimg.com/736x/3b/91/98/3b91980e645088f309dd2fe5c4e0da13--avatar-originals.jpg",
        "https://avatarfiles.alphacoders.com/125/thumb-125919.jpg"
    };     
    String[] biografia = {
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Donec suscipit est imperdiet urna pharetra, sit amet tincidunt metus pulvinar. Phasellus eros mi, placerat at pretium id, tincidunt non turpis. Vivamus vitae sagittis est. Etiam accumsan, diam eu condimentum finibus, mi orci placerat quam, ut blandit elit sapien nec turpis. Quisque porttitor lobortis malesuada. Cras eget aliquam leo, vitae bibendum diam. Nunc lorem lectus, convallis ut mattis a, volutpat eu nulla. Nam nec nisi ultricies, dictum ante a, commodo orci. Nulla dictum pretium urna, vitae euismod nisl tincidunt vel. Fusce luctus metus at dolor cursus semper. Proin at metus malesuada, volutpat leo non, convallis quam. Proin nunc nisl, efficitur volutpat felis vel, finibus accumsan ex. In sit amet porta magna. Pellentesque eget justo eleifend, ultrices neque eget, eleifend nibh.",
        "Maecenas non dui turpis. Pellentesque sed metus in nibh aliquet pulvinar. Pellentesque quis velit ultricies, facilisis lacus in, tempus libero. Donec in leo enim. Nulla vestibulum hendrerit maximus. Pellentesque eu ex vitae libero ornare hendrerit. Donec in suscipit felis.",
        "Cras dictum volutpat erat quis interdum. Cras cursus bibendum libero, nec dapibus odio euismod vitae. Vestibulum ac tempor diam. Etiam molestie vel massa sit amet commodo. Aenean a mollis erat. Donec sit amet convallis nisi. Nullam nec orci enim. In vitae gravida felis. Vestibulum quis quam nisl. Integer malesuada, turpis sed pellentesque tristique, ex massa mattis eros, nec tempus sapien sapien a diam. Etiam finibus urna imperdiet leo dapibus, pretium fermentum nisi consectetur. Fusce ullamcorper ac est et commodo. Vestibulum pulvinar at elit a varius.",
        "Donec id lacus id dui semper auctor ut sit amet urna. Quisque facilisis ligula non ante sagittis sollicitudin. Fusce rhoncus dolor vel suscipit dapibus. Nullam eu ligula odio. Nullam efficitur, erat a placerat tincidunt, urna mauris porttitor urna, vel maximus orci risus in felis. Fusce ac dolor vel nisi dapibus accumsan. Aenean venenatis erat eget nibh fringilla dictum. Morbi iaculis, lectus eu tempor egestas, ante turpis porta ante, iaculis convallis est massa a nisl.",
        "Mauris sem leo, imperdiet rutrum enim ac, pretium varius sem. Suspendisse ac nunc vitae nisi fringilla varius id id magna. Curabitur accumsan tincidunt metus. Nullam quis commodo arcu, in aliquam ligula. In ut ante laoreet, sagittis massa sit amet, imperdiet augue. Sed fermentum dictum semper. Integer id pharetra ex. Suspendisse potenti. Duis suscipit eleifend enim, nec venenatis nisl tempus eget.",
        "Maecenas vulputate elit id diam volutpat aliquam. Curabitur consequat enim in arcu rutrum dictum. Nam at ullamcorper nulla. Sed sed blandit diam, in elementum justo. Pellentesque maximus sit amet lectus in imperdiet. Sed egestas mauris libero, sed imperdiet mauris placerat id. Nulla condimentum tincidunt ex at commodo. Nam aliquam, libero convallis tempor vehicula, dui sem posuere massa, eget pretium arcu tortor non sem. Ut et porta ante, nec molestie ligula. Suspendisse potenti. Nullam ullamcorper magna sed imperdiet fermentum. Maecenas nec molestie tortor. Suspendisse ac tortor felis. Maecenas vehicula, nisl eu auctor auctor, turpis turpis cursus elit, at sollicitudin metus leo sed erat. Suspendisse eu purus commodo, lobortis urna tincidunt, malesuada felis. Duis volutpat dui vitae ante laoreet imperdiet.",
        "Maecenas vestibulum feugiat ullamcorper. Sed id tortor efficitur, consectetur risus non, dapibus mauris. Sed pellentesque pharetra mi. Nullam venenatis id urna in luctus. Integer vel lacus vel est luctus maximus ac et sem. Vestibulum eu malesuada orci. Vivamus pulvinar et lorem nec venenatis. Nulla tristique nisl at facilisis mollis. Ut eu venenatis quam. Quisque vulputate erat quis cursus condimentum. Integer ut lacinia nibh. Aliquam at mi nisi. In lobortis quam sit amet sollicitudin pulvinar. Donec sagittis ac neque vel ullamcorper. Quisque aliquet hendrerit neque vel rutrum.",
        "Praesent a erat sollicitudin, placerat dolor quis, ultricies dui. Vestibulum viverra purus massa, vel cursus lectus vestibulum ac. Mauris posuere quis neque quis pharetra. Curabitur sit amet lacinia felis. Phasellus egestas ac nulla eget efficitur. Aliquam eget ornare erat, in imperdiet nunc. Ut vehicula purus condimentum ex condimentum tristique. Vestibulum bibendum lacus eget bibendum commodo. Aenean molestie, eros ut ultrices ullamcorper, leo lectus mollis orci, nec venenatis augue odio sed eros.",
        "Integer tincidunt molestie tristique. Nam fringilla sed lacus et euismod. Cras lobortis dui non augue ornare, non pellentesque turpis tempor. Nullam efficitur euismod nulla. Sed a orci nunc. Phasellus volutpat ex non erat bibendum, in gravida libero sagittis. Integer felis eros, dictum ut luctus vitae, facilisis sit amet nulla.",
        "Praesent luctus, mi vitae molestie consectetur, nulla quam tincidunt elit, sed commodo nibh quam ac diam. Sed sed ex tempus, pulvinar diam sed, placerat odio. Donec finibus felis eu lacus facilisis condimentum. Pellentesque ut luctus dolor, quis lacinia metus. Aliquam vitae commodo purus. Quisque quis ornare justo. In massa nisi, consequat eu molestie nec, iaculis in sapien. Cras suscipit congue dui vitae pharetra. Fusce semper a est vel fringilla. Ut vulputate dui elit, sed varius metus mollis in"
    }; 
    
    
    
    /**
     * Picks a uniform random element: Math.random() lies in [0,1), so the product cast to int lies
     * in 0..length-1; with length 4, a draw of 0.99 gives index 3. Null or empty arrays give null.
     */
    public String ranValue(String[] args){
        if(args == null || args.length == 0)
            return null;
            
        if(args.length==1)
            return args[0];
        else
            return args[(int) (Math.random()*args.length)];
    }
    
    /**
     * Returns a random integer as text. With (1,30), min becomes 2 and the result lies in 2..30
     * inclusive because of the +1 in the width. With (4,5), the early return gives 5. With (5,5),
     * min becomes 6, the bounds are swapped to 5 and 6, and either may come out.
     */
    public String ranValue(int min, int max){
        // el minimo recibido queda excluido del rango
        min++;
        if(min == max)
            return Integer.toString(min);
        else if(min>max){
            int temp = max;
            max=min;
            min=temp;
        }
        
        return Integer.toString(min+(int) (Math.random()*(max -min + 1)));
    }
    
    /**
     * Downloads a random picture from img and returns its local path, or null when the download
     * fails.
     */
    public String ranValue(){
      return saveImage(img[(int) (Math.random()*img.length)]);
    }
    
    /**
     * Copies the bytes of a local source file over a destination file that already exists. Returns
     * fallido for null paths, for paths containing http or for a destination that does not exist
     * yet; exitoso after copying; error when any exception occurs, for example a missing source.
     */
    public Enum_Respuesta copyFileUsingStream(String Urlsource,String Urldest) throws IOException{
         
        try {
                 
        if(Urlsource == null || Urldest == null )
         return Enum_Respuesta.fallido;
        
        if(Urldest.contains("http") || Urlsource.contains("http"))
          return Enum_Respuesta.fallido;
        
        File source = new File(Urlsource);
        File dest = new File(Urldest);
        
        if(dest.exists()){
        // FileOutputStream truncates the existing destination, so its old content is replaced
        // rather than appended to; try-with-resources closes both streams even when a read fails.
        try (InputStream is = new FileInputStream(source); OutputStream os = new FileOutputStream(dest)) {
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, and with a 1024-byte buffer it does not return 0
        // before that, so > 0 ends the loop at the end of the file.
        while ((length = is.read(buffer)) > 0) {
            os.write(buffer, 0, length);
        }
        }
        return Enum_Respuesta.exitoso;
        }
        
        return Enum_Respuesta.fallido;
        }catch(Exception e){
         return Enum_Respuesta.error;
        }
    }
    
    /**
     * Remote URLs are downloaded first, so the label always shows a local file. Missing files and
     * directories give fallido, a file that is not an image gives error. The image is stretched to
     * 200x200 whatever its proportions.
     */
    public Enum_Respuesta cargarImagen(String url,JLabel LabelimgUrl){
        if(LabelimgUrl  == null || url == null || url.equals("") )
            return Enum_Respuesta.fallido;

        // The check matches http anywhere in the string, so https URLs are downloaded too; a null
        // from saveImage means the download failed and is reported as fallido below.
        if(url.contains("http"))
            url=saveImage(url);
        
        if(url == null)
            return Enum_Respuesta.fallido;
        
        try {
            System.out.print("url ----------> "+url +"\n");

            File f = new File(url);
         if(f.exists()&& !f.isDirectory()) {
             // ImageIO.read returns null when no installed reader recognises the format, which is
             // why null maps to error rather than to an exception.
             BufferedImage leida = ImageIO.read(f);
             if(leida == null)
                 return Enum_Respuesta.error;
            LabelimgUrl.setIcon(new ImageIcon(leida.getScaledInstance(200,200, java.awt.Image.SCALE_SMOOTH)));  
         }
         else return Enum_Respuesta.fallido;
               
        } catch (IOException ex) {
            return Enum_Respuesta.error;
        }
           return Enum_Respuesta.exitoso;
    }
    
    
    /**
     * Same download step without a label: remote URLs become a local path under ./temporal, or
     * null if the download fails; null, empty and local paths come back unchanged.
     */
    public String cargarImagen(String url){
       
        if(url != null && !(url.equals(""))&& url.contains("http"))
            url=saveImage(url);
        
        
           return url;
    }
    
    /**
     * Downloads the URL into ./temporal and returns the local path, or null on any IOException,
     * including a malformed URL or a missing ./temporal directory. The name comes from the URL
     * path: for .../b/pic.jpg the substring from the last slash is /pic.jpg, giving
     * ./temporal//pic.jpg. Downloads with the same file name overwrite each other.
     */
    public static String saveImage(String imageUrl){
        try {
            URL url = new URL(imageUrl);
            String fileName = url.getFile();
            String destName = "./temporal/"+fileName.substring(fileName.lastIndexOf("/"));
            System.out.println(destName);
            try (InputStream is = url.openStream(); OutputStream os = new FileOutputStream(destName)) {
                byte[] b = new byte[2048];
                int length;
                // Copies in 2048-byte chunks until read signals end of stream with -1.
                while ((length = is.read(b)) != -1) {
                    os.write(b, 0, length);
                }
            }
            return destName;
        } catch (IOException ex) {
        }
        return null;
        
    }
    
    /**
     * Returns null for null input or bytes that are not an image. Otherwise it returns the decoded
     * image scaled to 200x200.
     */
    public ImageIcon ByteToImg(byte[] img){
            
         
        if(img == null)
        return null;
            
            try {
              
                InputStream in  = new ByteArrayInputStream(img);
                
                BufferedImage bImageFromConvert = ImageIO.read(in);
                if(bImageFromConvert == null)
                    return null;
                return new ImageIcon(bImageFromConvert.getScaledInstance(200,200, java.awt.Image.SCALE_SMOOTH));
            } catch (IOException e1) {
               return null;
            }
                    
    }
    
    /**
     * Builds a list model of user nicks from sys. "colaborador" or "proponente" gives only that
     * kind; null or any other text gives proponents first, then collaborators.
     */
    public DefaultListModel listarUsuario(String typo){
        List<String> prop = new ArrayList<>();
        if(typo == null){
        prop.addAll(sys.listarProponentes());
        prop.addAll(sys.listarColaboradores());
        }else
        switch (typo) {
            case "colaborador":
                // Here prop is replaced by the list sys returns; it is only read afterwards.
                prop = sys.listarColaboradores();
                break;
            case "proponente":
                prop = sys.listarProponentes();
                break;
            default:
                prop.addAll(sys.listarProponentes());
                prop.addAll(sys.listarColaboradores());
                break;
        }
        
        // Raw DefaultListModel holding the nicks in the order they were collected.
        DefaultListModel model = new DefaultListModel();
        for(String object : prop)
        model.addElement(object);
        return model;
    }
    
    
    /**
     * Builds a random user that sys does not already know and remembers it in userAutos. Returns
     * null when all ten random nick draws hit existing users.
     */
    public DtProponente ranUser(){
        
     
        
        //	conversor imagen a bytes
        byte[] fileContent = null;
        // The picture is downloaded once and shared by whichever attempt succeeds; if the download
        // or the read fails, fileContent stays null and the user is created without image bytes,
        // and url may be null as well.
        String url = ranValue();
        if(url != null){
        File fi = new File(url);
        try {
            fileContent = Files.readAllBytes(fi.toPath());
        } catch (IOException ex) {
        }
        }
        
        // Up to ten draws with replacement from the seven nicks, so the same taken nick can come
        // up repeatedly and a free nick may never be drawn.
        for(int i=0; i<10 ; i++){
         String nickLocal = ranValue(nick);
         if (!sys.existeUser(nickLocal)){      
        // The three numeric arguments come out as text in 2..30, 2..12 and 1971..2000, because
        // ranValue(int,int) excludes its lower bound.
        DtProponente user = new DtProponente(nickLocal, ranValue(nombres), ranValue(apellidos), ranValue(email), ranValue(direccion), ranValue(link), ranValue(biografia), fileContent, ranValue(1,30),ranValue(1,12),ranValue(1970,2000),url,null);
        // Stored only after the existence check passes, so getUser and listUser see just the users
        // that were actually returned.
        userAutos.put(nickLocal, user);
        return user;
         }
        }
        return null;
    }
    
    
}
